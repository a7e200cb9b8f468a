package unnamed;

import java.util.Locale;

import quavotro.antispy.R;
import quavotro.antispy.ui.activities.MainActivity;

/**
 * The main screen's discount countdown, once a second: shows the time left as hh:mm:ss; at zero
 * the upgrade offer comes back and the countdown hides. It does the job of DispatchRunnable4
 * case 16, which is not in the build yet.
 */
public final class CountdownRunnable implements Runnable {
    public final MainActivity activity;

    public CountdownRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        MainContentBinding content = (MainContentBinding) activity.binding.contentBinding;
        long remaining = activity.discountManager.getRemainingMillis();
        content.discountTimerText.setText(String.format(Locale.US, "%02d:%02d:%02d",
                remaining / 3600000L % 24L, remaining / 60000L % 60L, remaining / 1000L % 60L));
        if (remaining <= 0) {
            content.discountImage.setImageResource(R.drawable.upgrade);
            content.upgradeText.setText(R.string.upgrade_for_free);
            content.discountTimerText.setVisibility(android.view.View.GONE);
        } else {
            activity.handler.postDelayed(this, 1000);
        }
    }
}
