package unnamed;

import android.os.Handler;
import android.os.Looper;

/** Stand-in for a Play services internal (not served here): only the members SettingsFetcher calls. */
public final class RetryTask {
    public final Object manager;
    public final Object service;
    public final int kind;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public RetryTask(Object manager, Object service, int kind) {
        this.manager = manager;
        this.service = service;
        this.kind = kind;
    }

    public void schedule(long delayMillis) {
        handler.postDelayed(() -> { }, delayMillis);
    }
}
