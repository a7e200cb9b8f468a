package unnamed;

import quavotro.antispy.ui.activities.SplashActivity;

/**
 * The splash screen's timers. After 1.5 s (0) it is ready to move on, and moves on at once if it
 * was already asked to; after 6 s (1) it moves on whether or not billing has answered.
 */
public final class DelayedStart implements Runnable {
    public final SplashActivity activity;
    public final int kind;

    public DelayedStart(SplashActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (activity.isFinishing()) {
            return;
        }
        activity.readyToNavigate = true;
        if (kind == 1 || activity.navigationPending) {
            activity.navigateNext();
        }
    }
}
