package unnamed;

import java.util.concurrent.Executor;

/**
 * A library owner of an executor (BroadcastDispatchReceiver kind 14 runs its task there).
 */
public class ExecutorHolder {
    public Executor context;

    /** The Mobile Ads SDK's background executor (SettingsFetcher's signal failure step). */
    public static final Executor background = java.util.concurrent.Executors.newCachedThreadPool();
}
