package unnamed;

import quavotro.antispy.ui.activities.SplashActivity;

/** Kind 3: the ads SDK is ready, so the splash screen goes on when it may. */
public final class SplashRunnable implements Runnable {
    public final SplashActivity activity;
    public final int kind;

    public SplashRunnable(SplashActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        activity.navigateWhenReady();
    }
}
