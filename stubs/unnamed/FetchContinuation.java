package unnamed;

/**
 * Stand-in for an internal of Firebase Remote Config (not served here).
 * Joins the active and default config fetches of a session sync (kind 0).
 */
public final class FetchContinuation implements PendingTask.TaskStep {
    public final SessionSyncer syncer;
    public final PendingTask active;
    public final PendingTask defaults;
    public final int kind;

    public FetchContinuation(SessionSyncer syncer, PendingTask active, PendingTask defaults, int kind) {
        this.syncer = syncer;
        this.active = active;
        this.defaults = defaults;
        this.kind = kind;
    }

    @Override
    public PendingTask then(PendingTask task) {
        return active.isSuccessful() ? active : defaults;
    }
}
