package unnamed;

/**
 * A library task that a broadcast wakes (BroadcastDispatchReceiver kind 1).
 */
public abstract class Task {
    public abstract void onReceived();
}
