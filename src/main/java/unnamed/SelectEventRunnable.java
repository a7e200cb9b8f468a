/*
 * Holds four counts fixed at construction and, when run, writes each one into its badge through
 * showCount. The counts can therefore be worked out in one place and applied to the views later in
 * a single pass.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import quavotro.antispy.ui.activities.SelectEventActivity;

/** Shows each row's unread count in its "new" badge; a count of 0 hides the badge. */
public final class SelectEventRunnable implements Runnable {
    public final SelectEventActivity activity;
    public final EventCountsView views;
    public final int firewall;
    public final int camera;
    public final int microphone;
    public final int location;

    /**
     * The firewall count comes before views in the argument list, unlike the field order, so
     * callers must pass the arguments in this order.
     */
    public SelectEventRunnable(SelectEventActivity activity, int firewall, EventCountsView views, int camera,
            int microphone, int location) {
        this.activity = activity;
        this.firewall = firewall;
        this.views = views;
        this.camera = camera;
        this.microphone = microphone;
        this.location = location;
    }

    private static void showCount(TextView badge, int count) {
        badge.setText(String.valueOf(count));
        // Negative counts also hide the badge, because only counts above 0 show it; the text is
        // set even when the badge is hidden.
        badge.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void run() {
        showCount(views.firewallNewText, firewall);
        showCount(views.cameraNewText, camera);
        showCount(views.micNewText, microphone);
        showCount(views.locationNewText, location);
    }
}
