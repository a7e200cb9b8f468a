/*
 * Continuation holding a suspended call's saved state; resumeWith stores the input, sets the sign
 * bit of flags and re-enters the owner's process with itself.
 */
package unnamed;

public final class ContinuationImpl2 extends ContinuationImpl {
    public final SuspendOwner owner;
    public int flags;

    public Object input;
    public Object first;
    public Object second;
    public Object third;


    public ContinuationImpl2(SuspendOwner owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object resumeWith(Object input) {
        this.input = input;
        this.flags |= Integer.MIN_VALUE;
        return this.owner.process(null, this);
    }
}
