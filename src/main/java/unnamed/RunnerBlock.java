package unnamed;

import java.util.concurrent.Callable;

/** The body of a work run: runs the runner and reports whether it must be rescheduled. */
public final class RunnerBlock implements Callable<Boolean> {
    public final ProbeCallbackResult runner;
    public final Object continuation;
    public final int kind;

    public RunnerBlock(ProbeCallbackResult runner, Object continuation, int kind) {
        this.runner = runner;
        this.continuation = continuation;
        this.kind = kind;
    }

    @Override
    public Boolean call() {
        return false;
    }
}
