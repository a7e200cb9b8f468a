package unnamed;

import java.util.ArrayDeque;

/** Stand-in for a Play services internal (not served here): only the members SettingsFetcher calls. */
public final class TriggerRegistrar {
    public MeasurementService service;
    public boolean registering;
    public int retryDelaySeconds = 1;
    public RetryTask retryTask;
    public final ArrayDeque<TriggerUri> triggers = new ArrayDeque<>();

    public void checkOnWorkerThread() {
    }

    public ArrayDeque<TriggerUri> pendingTriggers() {
        return triggers;
    }
}
