package unnamed;

/**
 * A library scheduler told of a broadcast by an event code (BroadcastDispatchReceiver kind 11).
 */
public interface Scheduler {
    void handle(int event);
}
