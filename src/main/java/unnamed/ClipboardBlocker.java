/*
 * Clears the clipboard on the main looper and reposts itself after each clear, so clearing repeats
 * until cancelled. schedule reads the interval mode from preferences, and setDelay drops any
 * pending post before posting again, so a repeated start replaces the pending run rather than
 * adding a second one. start and startBlocking both lead to schedule, and stop and stopBlocking
 * both lead to cancel.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

/**
 * Clears the clipboard again and again at the interval chosen on the clipboard screen
 * (preferences "gsdmqUfRe2", gjkQGUzbBt: 1 = 5 s, 2 = 1 min, 3 = 1 h, 4 = 6 h, 5 = 1 day).
 */
public final class ClipboardBlocker implements Runnable {
    public final Context context;
    public final Object contextHolder;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Milliseconds between clears, set by setDelay and reused by every repost in run.
     */
    public long delay;

    public ClipboardBlocker(Context context) {
        this.context = context;
        this.contextHolder = context.getSharedPreferences("gsdmqUfRe2", 0);
    }

    /**
     * The multiply is done in long, so 24 gives 86400000 without int overflow.
     */
    public static long hours(int count) {
        return count * 3600000L;
    }

    public final void schedule() {
        // Valid modes never use index 0, and a stored mode outside 1 to 5 falls back to 3: mode 7
        // gives 3600 s.
        int[] seconds = {5, 5, 60, 3600, 21600, 86400};
        int mode = context.getSharedPreferences("gsdmqUfRe2", 0).getInt("gjkQGUzbBt", 3);
        setDelay(seconds[mode >= 1 && mode <= 5 ? mode : 3] * 1000L);
    }

    public final void setDelay(long delay) {
        this.delay = delay;
        handler.removeCallbacks(this);
        handler.postDelayed(this, delay);
    }

    public final void start() {
        schedule();
    }

    public final void startBlocking() {
        schedule();
    }

    public final void cancel() {
        handler.removeCallbacks(this);
    }

    public final void stop() {
        cancel();
    }

    public final void stopBlocking() {
        cancel();
    }

    @Override
    public final void run() {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (Build.VERSION.SDK_INT >= 28) {
            // From API 28 the clip can be cleared outright; older versions overwrite it with an
            // empty plain-text clip.
            clipboard.clearPrimaryClip();
        } else {
            clipboard.setPrimaryClip(ClipData.newPlainText("", ""));
        }
        // This repost is what keeps clearing going; cancel removes it.
        handler.postDelayed(this, delay);
    }
}
