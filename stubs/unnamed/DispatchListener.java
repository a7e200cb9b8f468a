package unnamed;

/**
 * Stand-in for an internal of Firebase Remote Config (not served here).
 * Finishes a session sync (kind 5) once its combined fetch is done.
 */
public final class DispatchListener implements CompleteListener {
    public final int kind;
    public final SessionSyncer syncer;
    public final PendingTask task;

    public DispatchListener(int kind, SessionSyncer syncer, PendingTask task) {
        this.kind = kind;
        this.syncer = syncer;
        this.task = task;
    }

    @Override
    public void onComplete(PendingTask done) {
        syncer.finish();
    }
}
