package unnamed;

import java.util.concurrent.Future;

/**
 * Waits for a submitted task to end.
 */
public final class TaskWaiter {
    public static Object await(Future<?> task) throws Exception {
        return task.get();
    }
}
