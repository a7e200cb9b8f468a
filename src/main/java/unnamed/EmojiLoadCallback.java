package unnamed;

import java.util.concurrent.ThreadPoolExecutor;

/** Hands an emoji load's outcome on and shuts its executor down. */
public final class EmojiLoadCallback {
    public final FipsModeChecker callback;
    public final ThreadPoolExecutor executor;

    public EmojiLoadCallback(FipsModeChecker callback, ThreadPoolExecutor executor) {
        this.callback = callback;
        this.executor = executor;
    }

    public void onFailed(Throwable th) {
        try {
            callback.onFailure(th);
        } finally {
            executor.shutdown();
        }
    }
}
