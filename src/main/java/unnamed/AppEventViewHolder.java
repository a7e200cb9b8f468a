/*
 * Looks up the five parts of an event row once, when the holder is built, so binding a recycled
 * row only sets values. Any id missing from the inflated layout leaves that field null.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.material.checkbox.MaterialCheckBox;

import quavotro.antispy.R;

/** A row of item_app_events: the check box, the ad slot, the title and the time. */
public final class AppEventViewHolder extends ViewHolderBase {
    public final View root;
    public final MaterialCheckBox checkBox;
    public final FrameLayout detailsContainer;
    public final TextView titleText;
    public final TextView timeText;

    public AppEventViewHolder(View itemView) {
        super(itemView);
        // The same view as the holder's itemView, kept under its own name.
        root = itemView;
        checkBox = itemView.findViewById(R.id.cb_item_app_events);
        detailsContainer = itemView.findViewById(R.id.ly_item_app_events_ad);
        titleText = itemView.findViewById(R.id.tv_item_app_events_title);
        timeText = itemView.findViewById(R.id.tv_item_app_events_time);
    }
}
