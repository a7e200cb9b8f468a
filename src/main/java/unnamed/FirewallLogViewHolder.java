/*
 * Looks up the child views of one firewall-log row once, when the holder is built, and keeps them
 * in final fields, so binding code reaches them without calling findViewById again.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.checkbox.MaterialCheckBox;

import quavotro.antispy.R;

/**
 * One row of item_firewall_logs: the app header (icon, label), the domain row with its time,
 * block icon, checkbox, details and share buttons, and an ad slot.
 */
public final class FirewallLogViewHolder extends ViewHolderBase {
    /**
     * Each field is assigned once, in the constructor; an id missing from the inflated layout
     * leaves its field null, since findViewById returns null then.
     */
    public final View itemContainer, rowLayout, divider, detailsButton, shareButton;
    public final ImageView appIcon, selectIcon;
    public final TextView appLabel, titleText, timeText;
    public final LinearLayout adContainer;
    public final MaterialCheckBox checkBox;

    /**
     * The view is passed to ViewHolderBase first, and every lookup below searches only its
     * subtree.
     */
    public FirewallLogViewHolder(View view) {
        super(view);
        itemContainer = view.findViewById(R.id.ly_item_firewall_log_app);
        appIcon = view.findViewById(R.id.img_item_firewall_log_app_icon);
        appLabel = view.findViewById(R.id.tv_item_firewall_log_app_name);
        rowLayout = view.findViewById(R.id.ly_item_firewall_log);
        titleText = view.findViewById(R.id.tv_item_firewall_log_domain);
        timeText = view.findViewById(R.id.tv_item_firewall_log_time);
        // selectIcon is found under the block-icon id.
        selectIcon = view.findViewById(R.id.img_item_firewall_log_block);
        checkBox = view.findViewById(R.id.checkbox_item_firewall_log);
        detailsButton = view.findViewById(R.id.btn_item_firewall_log_details);
        shareButton = view.findViewById(R.id.btn_item_firewall_log_share);
        divider = view.findViewById(R.id.divider_item_firewall_log);
        adContainer = view.findViewById(R.id.ly_item_firewall_log_ad);
    }
}
