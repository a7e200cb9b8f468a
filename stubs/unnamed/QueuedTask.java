package unnamed;

/**
 * Stand-in for a Play services measurement task (not served here): 11 asks for the available
 * triggers, 8 for the batches; with no measurement service there is nothing to fetch.
 */
public final class QueuedTask implements Runnable {
    public final int kind;
    public final Object target;

    public QueuedTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
    }
}
