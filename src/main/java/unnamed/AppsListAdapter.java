/*
 * Backs a RecyclerView of per-app firewall rules. The constructor keeps the full list and runs
 * filter with an empty query, so every entry starts shown. filter rebuilds shown and the parallel
 * checked list together, and onBindViewHolder reads both by position. Each switch change updates
 * the in-memory item at once, then writes the database and broadcasts a firewall action on
 * DBManager's executor.
 */
package unnamed;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Locale;

import quavotro.antispy.R;
import quavotro.antispy.database.DBManager;
import quavotro.antispy.ui.activities.FirewallAppsActivity;

/**
 * The firewall apps list: per app the wifi, data, whitelist, save-logs and notify switches, each
 * stored through DBManager; the firewall then reloads its rules (a whitelist change rebuilds the
 * tunnel). The search filter keeps the apps whose name or package contains the query. checked
 * holds, per shown row, whether its rule switches are open.
 */
public final class AppsListAdapter extends RecyclerViewAdapterBase {
    public final FirewallAppsActivity activity;
    /**
     * The full list as passed in; filter only reads it, so every search starts from the complete
     * set.
     */
    public final ArrayList all;
    public final ArrayList shown = new ArrayList();
    /**
     * Booleans parallel to shown, one per row at the same index; filter resets each to false, so a
     * new search collapses every row.
     */
    public final ArrayList checked = new ArrayList();
    public final DBManager database;

    public AppsListAdapter(FirewallAppsActivity activity, ArrayList entries, DBManager database) {
        this.activity = activity;
        this.all = entries;
        this.database = database;
        filter("");
    }

    public final void filter(String query) {
        // A null query counts as empty, and every string contains the empty string, so both show
        // all apps; query and names are lowercased with Locale.ROOT, so matching ignores case.
        String q = query == null ? "" : query.toLowerCase(Locale.ROOT);
        shown.clear();
        checked.clear();
        for (Object o : all) {
            FirewallAppItem app = (FirewallAppItem) o;
            // String.valueOf lets a null label be compared instead of throwing. For example, the
            // query "Cam" becomes "cam" and keeps an app whose package contains "cam" even when
            // its label does not.
            if (String.valueOf(app.label).toLowerCase(Locale.ROOT).contains(q) || app.packageName.toLowerCase(Locale.ROOT).contains(q)) {
                shown.add(app);
                checked.add(false);
            }
        }
        notifyDataSetChanged();
    }

    public static void setChecked(ListItem item, boolean isChecked) {
        item.expand.setChecked(isChecked);
        item.rules.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    public final void onDestroy() {
    }

    @Override
    public final int getItemCount() {
        return shown.size();
    }

    @Override
    public final ViewHolderBase onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ListItem(LayoutInflater.from(activity).inflate(R.layout.item_firewall_app, parent, false));
    }

    @Override
    public final void onBindViewHolder(ViewHolderBase holder, int position) {
        ListItem row = (ListItem) holder;
        FirewallAppItem app = (FirewallAppItem) shown.get(position);
        row.label.setText(app.label);
        try {
            row.icon.setImageDrawable(activity.packageManager.getApplicationIcon(app.packageName));
        } catch (Exception ignored) {
        }
        // Restores the row's expanded state from checked, because a recycled holder still shows
        // the previous row's state.
        setChecked(row, (Boolean) checked.get(position));
        row.expand.setOnClickListener(new ActionClickListener(3, this, row));
        // The order of these flag codes must match setFlag: wifi 0, data 1, whitelist 2, save-logs
        // 3, notify 4.
        bind(row.wifi, app, 0, app.blockedInMode1);
        bind(row.data, app, 1, app.blockedInMode0);
        bind(row.whitelist, app, 2, app.disallowed);
        bind(row.saveLogs, app, 3, app.logEnabled);
        bind(row.notify, app, 4, app.notifyEnabled);
    }

    private void bind(android.widget.CompoundButton button, FirewallAppItem app, int flag, boolean value) {
        // The old listener is removed before setChecked; otherwise setting a recycled switch would
        // fire the previous app's listener and store the value for that app.
        button.setOnCheckedChangeListener(null);
        button.setChecked(value);
        button.setOnCheckedChangeListener((b, isChecked) -> setFlag(app, flag, isChecked));
    }

    /** Stores one flag of the app's rule and makes the running firewall pick it up. */
    public final void setFlag(FirewallAppItem app, int flag, boolean value) {
        // The in-memory field changes first, so a rebind right away shows the new value while the
        // database write is still queued.
        String packageName = app.packageName;
        switch (flag) {
            case 0: app.blockedInMode1 = value; break;
            case 1: app.blockedInMode0 = value; break;
            case 2: app.disallowed = value; break;
            case 3: app.logEnabled = value; break;
            default: app.notifyEnabled = value;
        }
        DBManager.executor.execute(() -> {
            switch (flag) {
                case 0: DBManager.setAppWifiBlocked(activity, packageName, value); break;
                case 1: DBManager.setAppMobileBlocked(activity, packageName, value); break;
                case 2: DBManager.setAppScreenOffBlocked(activity, packageName, value); break;
                case 3: DBManager.setAppRoamingBlocked(activity, packageName, value); break;
                default: DBManager.setAppBackgroundBlocked(activity, packageName, value);
            }
            // Only the whitelist flag (2) asks for a restart; the other flags ask the firewall to
            // reload its app rules. setPackage keeps the broadcast inside this app.
            String action = flag == 2 ? "action_restart_firewall" : "action_reload_firewall_apps";
            activity.sendBroadcast(new Intent(action).setPackage(activity.getPackageName()));
        });
    }
}
