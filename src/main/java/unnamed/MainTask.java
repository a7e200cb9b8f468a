package unnamed;

import quavotro.antispy.ui.activities.MainActivity;

/**
 * The main screen's jobs: 0 opens the paywall on the first run without the full version, 1 grows
 * the upgrade button back after animateCenterView shrank it, which then shrinks it again, so the
 * button pulses.
 */
public final class MainTask implements Runnable {
    public final MainActivity activity;
    public final int kind;

    public MainTask(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                if (!activity.isFinishing()) {
                    new MainClickListener(activity, 2).onClick(null);
                }
                break;
            case 1:
                if (!activity.isFinishing()) {
                    ((MainContentBinding) activity.binding.contentBinding).upgradeLayout.animate()
                            .scaleX(1.0f)
                            .scaleY(1.0f)
                            .alpha(1.0f)
                            .setDuration(1000)
                            .withEndAction(activity::animateCenterView);
                }
                break;
            default:
                break;
        }
    }
}
