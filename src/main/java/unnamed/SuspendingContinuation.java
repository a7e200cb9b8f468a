/*
 * A continuation that stores the value it is resumed with and re-enters the owning adapter's step
 * method.
 */
package unnamed;

public final class SuspendingContinuation extends mv {
    public Object result;
    public int resumeFlags;
    public final ListenerAdapter owner;

    public SuspendingContinuation(ListenerAdapter owner, mv completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object n(Object result) {
        this.result = result;
        // Sets the sign bit of resumeFlags before re-entering the step method, and the caller is
        // then told the coroutine is suspended.
        this.resumeFlags |= Integer.MIN_VALUE;
        ListenerAdapter adapter = this.owner;
        adapter.startCoroutineStep(null, this);
        return jw.COROUTINE_SUSPENDED;
    }
}
