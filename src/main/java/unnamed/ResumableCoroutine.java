/*
 * A continuation frame that resumes by handing itself back to its dispatcher. invokeStep records
 * the resumed value and marks the frame before dispatching again. The remaining fields hold state
 * between steps.
 */
package unnamed;

public final class ResumableCoroutine extends ContinuationFrame {
    public int stateBits;
    public final DispatchTarget dispatcher;
    public Object lastValue;
    public StateFrame frame;
   public Object resultValue;
    public DispatchTarget delegate;
    public Object input;

    public ResumableCoroutine(final DispatchTarget dispatcher, final ContinuationFrame continuation) {
        super(continuation);
        this.dispatcher = dispatcher;
    }

    @Override
    public final Object invokeStep(final Object obj) {
        this.input = obj;
        // Sets only the highest bit and leaves the lower bits of stateBits as they were.
        this.stateBits |= Integer.MIN_VALUE;
        // Returns whatever the dispatcher returns for this frame.
        return this.dispatcher.dispatch(null, this);
    }
}
