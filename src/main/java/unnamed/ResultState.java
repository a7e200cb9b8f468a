/*
 * A mutable result holding a state code and two ints, usually built from a ProgressStatus by
 * fromStatus. State 3 is the one isFinished reports as done.
 */
package unnamed;

public final class ResultState {
    public int state;
    public int firstValue;
    public int secondValue;

    public ResultState() {
        this.state = 0;
        this.firstValue = 0;
        this.secondValue = 0;
    }

    /**
     * The arguments are ordered state, secondValue, firstValue, unlike the four-argument form.
     */
    public ResultState(int state, int secondValue, int firstValue) {
        this.state = state;
        this.secondValue = secondValue;
        this.firstValue = firstValue;
    }

    public ResultState(int state, int firstValue, int secondValue, boolean extra) {
        this.state = state;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    /**
     * Checks done, cancelled and pending in that order, so a status flagged both done and
     * cancelled yields 3. Otherwise state is 1: for first 4 and second 9, the result has
     * secondValue 4 and firstValue 9.
     */
    public static ResultState fromStatus(ProgressStatus status) {
        if (status.isDone) {
            return new ResultState(3, 0, 0);
        }
        if (status.isCancelled) {
            int i = 1 & 2;
            return new ResultState(2, 0, 0);
        }
        if (status.isPending) {
            return new ResultState(0, 0, 0);
        }
        int secondValue = status.first;
        int firstValue = status.second;
        return new ResultState(1, secondValue, firstValue);
    }

    public boolean isFinished() {
        return this.state == 3;
    }

    /**
     * All three fields stay at 0.
     */
    public ResultState(int ignored) {}
}
