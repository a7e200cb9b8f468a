package unnamed;

import java.util.concurrent.Executor;

/**
 * Stand-in for Firebase Crashlytics' worker executor (not served here).
 */
public interface WorkerExecutor extends Executor {
}
