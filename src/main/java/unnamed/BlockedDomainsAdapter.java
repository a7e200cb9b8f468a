/*
 * Serves two screens with one adapter, and onBindViewHolder picks the role from the runtime type
 * of context. The whitelist role filters allApps into items and reads the stored package set on
 * every bind. The domain role shows every row ticked. Unticking a row removes its domain from
 * items, refreshes the list and the screen's empty state, then queues TaskRunnable 23 with that
 * domain on DBManager's executor.
 */
package unnamed;

import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import quavotro.antispy.ui.activities.WhitelistActivity;

/**
 * The whitelist screen's app list (WhitelistActivity): one row per app with its icon, name and a
 * check; the checked packages are stored as a string set under the feature's check type
 * ("check_type_clipboard", ...) in preferences "31VBhR66hv", where the foreground-app checker
 * reads them. filter keeps the apps whose name or package holds the query. The firewall's
 * blocked-domain screen reads items, context, dbManager and adManager.
 */
public final class BlockedDomainsAdapter extends RecyclerView.Adapter<BlockedDomainsAdapter.Row> {
    public Object items;
    public Object context;
    public Object dbManager;
    public Object adManager;
    public String checkType;
    public ArrayList<AppEntry> allApps;

    public BlockedDomainsAdapter(WhitelistActivity activity, String checkType, ArrayList appEntries) {
        this.context = activity;
        this.checkType = checkType;
        this.allApps = appEntries;
        // A copy, so filter can replace items without changing allApps, which stays the base of
        // every search.
        this.items = new ArrayList<>(appEntries);
    }

    /** The firewall's blocked-domain role: one row per domain; its check (ticked) deletes it (TaskRunnable 23). */
    public BlockedDomainsAdapter(quavotro.antispy.ui.activities.FirewallBlockedDomainsActivity activity, ArrayList domains, Object dbManager) {
        this.context = activity;
        this.items = domains;
        this.dbManager = dbManager;
        this.adManager = new AdManager(22);
    }

    /**
     * Valid only in the whitelist role, where context is a WhitelistActivity; in the other role
     * the cast fails.
     */
    public final SharedPreferences prefs() {
        return ((WhitelistActivity) context).getSharedPreferences("31VBhR66hv", 0);
    }

    public final void filter(String query) {
        // Null becomes empty, which every name contains, so it restores the full list; matching
        // ignores case by using Locale.ROOT.
        String q = query == null ? "" : query.toLowerCase(Locale.ROOT);
        ArrayList<AppEntry> shown = new ArrayList<>();
        for (AppEntry entry : allApps) {
            if (entry.label.toLowerCase(Locale.ROOT).contains(q) || entry.packageName.toLowerCase(Locale.ROOT).contains(q)) {
                shown.add(entry);
            }
        }
        items = shown;
        notifyDataSetChanged();
    }

    @Override
    public final Row onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(parent.getContext());
        // The values -1 and -2 are MATCH_PARENT and WRAP_CONTENT. The label has zero width and
        // weight 1, so it takes all the space between icon and check. Sizes and padding are raw
        // pixels.
        row.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
        row.setPadding(16, 16, 16, 16);
        ImageView icon = new ImageView(parent.getContext());
        row.addView(icon, new LinearLayout.LayoutParams(96, 96));
        TextView label = new TextView(parent.getContext());
        label.setPadding(16, 0, 16, 0);
        row.addView(label, new LinearLayout.LayoutParams(0, -2, 1));
        CheckBox check = new CheckBox(parent.getContext());
        row.addView(check, new LinearLayout.LayoutParams(-2, -2));
        return new Row(row, icon, label, check);
    }

    @Override
    public final void onBindViewHolder(Row row, int position) {
        if (context instanceof quavotro.antispy.ui.activities.FirewallBlockedDomainsActivity) {
            String domain = (String) ((ArrayList) items).get(position);
            row.label.setText(domain);
            // The listener is dropped before setChecked on a recycled row, so the previous row's
            // listener does not fire for the new value.
            row.check.setOnCheckedChangeListener(null);
            row.check.setChecked(true);
            // The box starts ticked, so the only change the user can make is unticking, and that
            // is what triggers removal.
            row.check.setOnCheckedChangeListener((button, checked) -> {
                ((ArrayList) items).remove(domain);
                notifyDataSetChanged();
                ((EventClickListener) context).updateEmptyState();
                quavotro.antispy.database.DBManager.executor.execute(new TaskRunnable(23, this, domain));
            });
            return;
        }
        AppEntry entry = ((ArrayList<AppEntry>) items).get(position);
        row.icon.setImageDrawable(entry.icon);
        row.label.setText(entry.label);
        row.check.setOnCheckedChangeListener(null);
        // Each bind reads preferences instead of a cache, so a change made from any row shows when
        // other rows rebind.
        row.check.setChecked(prefs().getStringSet(checkType, new HashSet<>()).contains(entry.packageName));
        row.check.setOnCheckedChangeListener((button, checked) -> {
            // Copies the stored set before editing it, because the set SharedPreferences returns
            // must not be modified in place; putStringSet then replaces it.
            Set<String> packages = new HashSet<>(prefs().getStringSet(checkType, new HashSet<>()));
            if (checked) packages.add(entry.packageName); else packages.remove(entry.packageName);
            prefs().edit().putStringSet(checkType, packages).apply();
        });
        // A tap anywhere on the row toggles the box, which runs the listener above and stores the
        // change.
        row.itemView.setOnClickListener(v -> row.check.toggle());
    }

    @Override
    public final int getItemCount() {
        // The AppEntry cast is erased at runtime, so this also counts the domain list of strings.
        return ((ArrayList<AppEntry>) items).size();
    }

    public static final class Row extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView label;
        public final CheckBox check;

        public Row(View view, ImageView icon, TextView label, CheckBox check) {
            super(view);
            this.icon = icon;
            this.label = label;
            this.check = check;
        }
    }
}
