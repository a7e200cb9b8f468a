package unnamed;

/**
 * Stand-in for Remote Config's steps that end a write of the defaults (20) or a fetch (21) with
 * an empty result.
 */
public final class CompletionStep implements PendingTask.SuccessStep {
    public final int kind;

    public CompletionStep(int kind) {
        this.kind = kind;
    }

    @Override
    public PendingTask then(Object result) {
        return PendingTask.forResult(null);
    }
}
