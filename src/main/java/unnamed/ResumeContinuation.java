/*
 * Holds resumption state for one suspended call. invokeSuspend stores the incoming result, sets
 * the sign bit of resumeFlags and then re-enters SuspendOperations.execute with this object.
 */
package unnamed;

@SuppressWarnings("ConstantConditions")
public final class ResumeContinuation extends ContinuationImpl {
    public Object result;

    public Throwable error;

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        this.resumeFlags = this.resumeFlags | Integer.MIN_VALUE;
        Object obj = SuspendOperations.execute(null, null, null, this);

        return obj;
    }

    public ResumeContinuation(Continuation completion) {
        super(completion);
    }


    public int resumeFlags;
}
