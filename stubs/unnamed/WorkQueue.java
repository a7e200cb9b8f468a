package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Stand-in for an internal of Firebase Crashlytics (not served here).
 * Runs a crash reporter's tasks one after another.
 */
public final class WorkQueue {
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    public Future<?> submit(Runnable task) {
        return executor.submit(task);
    }
}
