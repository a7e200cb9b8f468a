package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.switchmaterial.SwitchMaterial;

import quavotro.antispy.R;

/**
 * One row of item_firewall_app: the app's icon and name, a checkbox that opens its rule, and the
 * five rule switches (wifi, data, whitelist, save logs, notify).
 */
public final class ListItem extends ViewHolderBase {
    public final ImageView icon;
    public final TextView label;
    public final MaterialCheckBox expand;
    public final View rules;
    public final SwitchMaterial wifi, data, whitelist, saveLogs, notify;

    public ListItem(View view) {
        super(view);
        icon = view.findViewById(R.id.img_item_firewall_app_icon);
        label = view.findViewById(R.id.tv_item_firewall_app_name);
        expand = view.findViewById(R.id.checkbox_item_firewall_app);
        rules = view.findViewById(R.id.ly_item_firewall_app_rules);
        wifi = view.findViewById(R.id.switch_item_firewall_app_wifi);
        data = view.findViewById(R.id.switch_item_firewall_app_data);
        whitelist = view.findViewById(R.id.switch_item_firewall_app_whitelist);
        saveLogs = view.findViewById(R.id.switch_item_firewall_app_save_logs);
        notify = view.findViewById(R.id.switch_item_firewall_app_notify);
    }
}
