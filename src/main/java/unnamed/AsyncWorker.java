package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * A library worker whose broadcast work runs on its own executor (BroadcastDispatchReceiver kind 9).
 */
public class AsyncWorker {
    public static final Executor executor = Executors.newSingleThreadExecutor();

    public void onWork(int step) {
    }
}
