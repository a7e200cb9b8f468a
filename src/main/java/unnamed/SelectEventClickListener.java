/*
 * Click listener that opens a screen chosen by the index captured at construction. Index 0 opens
 * the firewall log activity, 1 opens camera events, 2 opens microphone events, and any other value
 * opens location events. The three event options all launch EventsActivity and differ only in the
 * value put under the extra_event key.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import quavotro.antispy.ui.activities.EventsActivity;
import quavotro.antispy.ui.activities.FirewallLogsActivity;
import quavotro.antispy.ui.activities.SelectEventActivity;

import j$.util.Objects;

public final class SelectEventClickListener implements View.OnClickListener
{
    /**
     * Position of the tapped option, fixed for each listener instance.
     */
    public final int index;
    public final SelectEventActivity activity;
    
    public SelectEventClickListener(final SelectEventActivity activity, final int index) {
        this.index = index;
        this.activity = activity;
    }
    
    private static void openFirewallLogs(final SelectEventActivity selectEventActivity) {
        final int defaultValue = SelectEventActivity.DEFAULT_VALUE;
        // Starts the firewall log screen with no extras.
        selectEventActivity.startActivity(new Intent(selectEventActivity, FirewallLogsActivity.class));
    }
    
    private static void openMicrophoneEvents(final SelectEventActivity selectEventActivity) {
        final int defaultValue = SelectEventActivity.DEFAULT_VALUE;
        final Intent intent = new Intent(selectEventActivity, EventsActivity.class);
        // Throws NullPointerException before anything is started if the activity's helper field is
        // null.
        Objects.requireNonNull(selectEventActivity.helper);
        intent.putExtra("extra_event", "extra_event_microphone");
        selectEventActivity.startActivity(intent);
    }
    
    private static void openCameraEvents(final SelectEventActivity selectEventActivity) {
        final int defaultValue = SelectEventActivity.DEFAULT_VALUE;
        final Intent intent = new Intent(selectEventActivity, EventsActivity.class);
        Objects.requireNonNull(selectEventActivity.helper);
        intent.putExtra("extra_event", "extra_event_camera");
        selectEventActivity.startActivity(intent);
    }
    
    private static void openLocationEvents(final SelectEventActivity selectEventActivity) {
        final int defaultValue = SelectEventActivity.DEFAULT_VALUE;
        final Intent intent = new Intent(selectEventActivity, EventsActivity.class);
        Objects.requireNonNull(selectEventActivity.helper);
        intent.putExtra("extra_event", "extra_event_location");
        selectEventActivity.startActivity(intent);
    }
    
    @Override
    public final void onClick(final View view) {
        final int index = this.index;
        // Values other than 0, 1 and 2, including negative ones, fall through to location events.
        if (index != 0) {
            if (index != 1) {
                if (index != 2) {
                    openLocationEvents(this.activity);
                }
                else {
                    openMicrophoneEvents(this.activity);
                }
            }
            else {
                openCameraEvents(this.activity);
            }
        }
        else {
            openFirewallLogs(this.activity);
        }
    }
}
