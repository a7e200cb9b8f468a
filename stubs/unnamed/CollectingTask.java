package unnamed;

/**
 * Stand-in for an internal of Google Mobile Ads' signal pipeline; there is no ad service here.
 */
public final class CollectingTask {
    public final FutureSequence inputs;
    public CompletionHandler handler;

    public CollectingTask(FutureSequence inputs, boolean allMustSucceed, boolean collectValues) {
        this.inputs = inputs;
    }

    public void init() {
    }
}
