package unnamed;

import java.util.concurrent.Executor;

/**
 * Stand-in for the Play services tasks' direct executor: runs each job at once on the caller's
 * thread.
 */
public final class CoroutineScopeHolder implements Executor {
    public static final CoroutineScopeHolder INSTANCE = new CoroutineScopeHolder();

    @Override
    public void execute(Runnable runnable) {
        runnable.run();
    }
}
