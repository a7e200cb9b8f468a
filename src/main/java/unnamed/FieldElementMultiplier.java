/*
 * FieldElement whose constructor fills its buffers from an EmptyStateView's buffer chain and input
 * through FieldArithmetic. It keeps a private copy of the chain's precomputed values, which
 * multiply then applies through FieldArithmetic.reduce.
 */
package unnamed;

public final class FieldElementMultiplier extends FieldElement {
    public final long[] precomputed;

    public FieldElementMultiplier(EmptyStateView emptyStateView) {
        this(emptyStateView, new long[10], new long[10], new long[10], new long[10]);
    }

    // Receives the freshly allocated buffers so they can be filled after being handed to the superclass.
    private FieldElementMultiplier(EmptyStateView emptyStateView, long[] first, long[] second, long[] precomputedValues, long[] third) {
        super(first, second, third);
        this.precomputed = precomputedValues;
        BufferChain bufferChain = (BufferChain) emptyStateView.chain;
        FieldArithmetic.multiply(first, (long[]) bufferChain.left, (long[]) bufferChain.right);
        FieldArithmetic.square(second, (long[]) bufferChain.left, (long[]) bufferChain.right);
        // arraycopy copies ten values, so the chain's precomputed array must hold at least ten;
        // later changes to that array do not reach this object.
        System.arraycopy((long[]) bufferChain.precomputed, 0, this.precomputed, 0, 10);
        FieldArithmetic.reduce(third, (long[]) emptyStateView.input, FieldConstants.curveD);
    }

    @Override
    public final void multiply(long[] result, long[] input) {
        FieldArithmetic.reduce(result, input, this.precomputed);
    }
}
