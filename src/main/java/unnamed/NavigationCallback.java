package unnamed;

import android.content.Intent;

import openads.OpenAdShowListener;
import quavotro.antispy.ui.activities.MainActivity;
import quavotro.antispy.ui.activities.SplashActivity;

/**
 * Runs when the splash screen's app-open ad is done: opens the main screen and closes the splash
 * screen.
 */
public final class NavigationCallback implements OpenAdShowListener {
    public final SplashActivity activity;

    public NavigationCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinished() {
        if (activity.isFinishing()) {
            return;
        }
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
        activity.handler.removeCallbacksAndMessages(null);
    }
}
