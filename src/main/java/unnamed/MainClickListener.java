package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import quavotro.antispy.ui.activities.MainActivity;

/**
 * The main screen's clicks: each feature card opens its screen (0 firewall, 3 camera, 4
 * microphone, 5 location, 6 clipboard, 7 screenshot), the chart (1) opens the events menu and the
 * upgrade button (2) opens the paywall that "paywall_a_b_c" picks: "b" and "c" their own screens,
 * anything else PurchaseActivity3.
 */
public final class MainClickListener implements View.OnClickListener {
    public static final String SCREENS = "quavotro.antispy.ui.activities.";

    public final MainActivity activity;
    public final int kind;

    public MainClickListener(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        String screen;
        switch (kind) {
            case 0:
                screen = "FirewallActivity";
                break;
            case 1:
                screen = "SelectEventActivity";
                break;
            case 2:
                SharedPreferences prefs = activity.getSharedPreferences("gsdmqUfRe2", Context.MODE_PRIVATE);
                String paywall = prefs.getString("paywall_a_b_c", "a");
                screen = paywall.equals("b") ? "PurchaseActivityNoTrial"
                        : paywall.equals("c") ? "PurchaseActivityToggleTrial" : "PurchaseActivity3";
                break;
            case 3:
                screen = "CamActivity";
                break;
            case 4:
                screen = "MicActivity";
                break;
            case 5:
                screen = "LocationActivity";
                break;
            case 6:
                screen = "ClipboardActivity";
                break;
            default:
                screen = "ScreenshotBlockActivity";
                break;
        }
        activity.startActivity(new Intent().setClassName(activity, SCREENS + screen));
    }
}
