package unnamed;

/** A flow of the values of an int array. */
public final class IntArrayFlow {
    public final int[] values;

    public IntArrayFlow(int[] values) {
        this.values = values;
    }

    public void collect(FlowCollector collector, CollectContinuation continuation) {
        for (int value : values) collector.emit(value);
    }
}
