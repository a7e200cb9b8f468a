/*
 * Holds the views of one screen as public final fields: a root, an ad container, four row layouts,
 * a toolbar and four text views. The constructor only stores each reference it is given, with no
 * lookup and no null check.
 */
package unnamed;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.appbar.MaterialToolbar;

/** View binding of activity_select_event: the four rows and their "new" badges. */
public final class EventCountsView {
    public final LinearLayout root;
    public final FrameLayout adLayout;
    public final LinearLayout camEventsLayout;
    public final LinearLayout firewallEventsLayout;
    public final LinearLayout locationEventsLayout;
    public final LinearLayout micEventsLayout;
    public final MaterialToolbar toolbar;
    /**
     * There is one text view per row. The text views pair with the row layouts by name, for
     * example cameraNewText with camEventsLayout.
     */
    public final TextView cameraNewText;
    public final TextView firewallNewText;
    public final TextView locationNewText;
    public final TextView micNewText;

    /**
     * Arguments come in the same order as the fields. Many of them share a type, so passing two in
     * swapped order still compiles but binds the wrong view.
     */
    public EventCountsView(LinearLayout root, FrameLayout adLayout, LinearLayout camEventsLayout,
            LinearLayout firewallEventsLayout, LinearLayout locationEventsLayout, LinearLayout micEventsLayout,
            MaterialToolbar toolbar, TextView cameraNewText, TextView firewallNewText, TextView locationNewText,
            TextView micNewText) {
        this.root = root;
        this.adLayout = adLayout;
        this.camEventsLayout = camEventsLayout;
        this.firewallEventsLayout = firewallEventsLayout;
        this.locationEventsLayout = locationEventsLayout;
        this.micEventsLayout = micEventsLayout;
        this.toolbar = toolbar;
        this.cameraNewText = cameraNewText;
        this.firewallNewText = firewallNewText;
        this.locationNewText = locationNewText;
        this.micNewText = micNewText;
    }
}
