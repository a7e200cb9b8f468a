package unnamed;

import quavotro.antispy.ui.activities.SplashActivity;

/**
 * Runs when the splash screen's consent step is settled: the splash screen goes on to its next
 * screen as soon as it is ready.
 */
public final class ReadyCallback implements Runnable {
    public final SplashActivity activity;

    public ReadyCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.navigateWhenReady();
    }
}
