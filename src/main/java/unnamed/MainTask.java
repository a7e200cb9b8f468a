package unnamed;

import quavotro.antispy.database.DBManager;
import quavotro.antispy.ui.activities.MainActivity;
import quavotro.antispy.ui.views.MultiSectionCircularChartView;

/**
 * The main screen's jobs: 0 opens the paywall on the first run without the full version, 1 grows
 * the upgrade button back to its size after animateCenterView shrank it, 2 (on the database
 * executor) counts the firewall log and the camera, microphone and location events and shows them
 * as the chart's sections; with none stored the chart keeps its four equal sections.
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
                            .setDuration(1000);
                }
                break;
            case 2:
                {
                    int firewall = DBManager.getFirewallLogCount(activity);
                    int camera = DBManager.getAllCameraEvents(activity).size();
                    int mic = DBManager.getAllMicrophoneEvents(activity).size();
                    int location = DBManager.getAllLocationEvents(activity).size();
                    int total = firewall + camera + mic + location;
                    if (total == 0) {
                        break;
                    }
                    activity.runOnUiThread(() -> {
                        MultiSectionCircularChartView chart = ((MainContentBinding) activity.binding.contentBinding).chartView;
                        chart.firewallPercent = firewall;
                        chart.cameraPercent = camera;
                        chart.micPercent = mic;
                        chart.locationPercent = location;
                        chart.sectionCount = total;
                        chart.invalidate();
                    });
                }
                break;
            default:
                break;
        }
    }
}
