package unnamed;

/**
 * A task with a kind, its owner and an argument. Kind 29: a broadcast's follow-up, which hands the
 * context to the receiver's target when that is a SyncTask.
 */
public final class ContextTask implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object argument;

    public ContextTask(int kind, Object owner, Object argument) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public void run() {
        if (owner instanceof BroadcastDispatchReceiver && ((BroadcastDispatchReceiver) owner).target instanceof SyncTask) {
            ((SyncTask) ((BroadcastDispatchReceiver) owner).target).update();
        }
    }
}
