package unnamed;

import android.content.Intent;

import java.util.concurrent.CompletableFuture;

/**
 * A requested action and the future that completes once it is handled (DispatchRunnable2 kind 10).
 */
public final class ActionTask {
    public final Intent request;
    public final CompletableFuture<Object> callback;

    public ActionTask(Intent request, CompletableFuture<Object> callback) {
        this.request = request;
        this.callback = callback;
    }
}
