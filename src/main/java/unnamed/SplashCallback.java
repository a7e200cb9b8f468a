package unnamed;

import quavotro.antispy.ui.activities.SplashActivity;

/** Told when the ads SDK is ready: the splash screen that waits for it. */
public final class SplashCallback {
    public final SplashActivity activity;

    public SplashCallback(SplashActivity activity) {
        this.activity = activity;
    }
}
