package unnamed;

/**
 * A library state that a broadcast refreshes (BroadcastDispatchReceiver kind 10).
 */
public interface SyncTask {
    void update();
}
