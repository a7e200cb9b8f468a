/*
 * Binds one app's firewall log rows and keeps three states in step: the shared blocked-domain
 * list, each row's selected flag and selectionMode. Outside selection mode a row tap opens its
 * details; inside it, the tap toggles selection. A long press enters the mode, and the mode ends
 * through clearSelection once no row stays selected. Blocking edits the in-memory list at once,
 * then writes the database and broadcasts a reload on DBManager's executor. The activity is told
 * when selection starts, changes and clears.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import quavotro.antispy.R;
import quavotro.antispy.database.DBManager;
import quavotro.antispy.ui.activities.FirewallAppLogsActivity;

/**
 * The log list of one app (FirewallAppLogsActivity): one row per attempt with its domain and time.
 * The block icon puts the domain on the blocked list (selectedItems) or takes it off, behind the
 * same full-version / 6-hour check as the all-logs screen; a row opens the domain's details; a
 * long press starts multi-select for delete.
 */
public final class AppLogsPresenter extends RecyclerViewAdapterBase implements AdapterListener {
    public final FirewallAppLogsActivity activity;
    public final DBManager dbManager;
    public final AdManager adManager = new AdManager(22);
    public final ArrayList items;
    public final List selectedItems;
    public final boolean locked;
    public final ActivationStateStore store;
    public boolean selectionMode;

    public AppLogsPresenter(FirewallAppLogsActivity activity, DBManager dbManager, ArrayList items, List selectedItems) {
        this.activity = activity;
        this.dbManager = dbManager;
        this.items = items;
        this.selectedItems = selectedItems;
        // A snapshot of the full-version markers, taken once; a later purchase shows only after
        // the presenter is rebuilt.
        this.locked = new AdSignalHolder(activity).getTrue();
        this.store = new ActivationStateStore(activity);
    }

    /** The list this presenter draws (DispatchRunnable kind 21 refreshes it after a delete). */
    public final AppLogsPresenter logsAdapter = this;

    /** After a delete the rows are already current: multi-select ends. */
    public final void loadLogs() {
        // Only the mode flag changes; item.selected flags and the displayed rows are left as they
        // are.
        selectionMode = false;
    }

    public final int getSelectedCount() {
        int count = 0;
        // A full scan on every call, so each toggle costs one pass over the list.
        for (Object row : items) if (((FirewallLogItem) row).selected) count++;
        return count;
    }

    /** Puts the row's domain on the blocked list, or takes it off, and reloads the firewall's list. */
    public final void handleItem(FirewallLogItem item) {
        // The direction comes from the current list, so a second tap on the same domain undoes the
        // first. The list changes on the calling thread, so the redraw below shows the new colour
        // before the database write finishes.
        final boolean block = !selectedItems.contains(item.details);
        if (block) selectedItems.add(item.details); else selectedItems.remove(item.details);
        // The write and broadcast run off the main thread; setPackage limits the reload broadcast
        // to this app.
        DBManager.executor.execute(() -> {
            if (block) DBManager.insertBlockedDomain(activity, item.details); else DBManager.deleteDnsRecord(activity, item.details);
            activity.sendBroadcast(new Intent("action_reload_firewall_blocked_domains").setPackage(activity.getPackageName()));
        });
        notifyDataSetChanged();
    }

    @Override
    public final void onDestroy() {
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final ViewHolderBase onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FirewallLogViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_firewall_logs, parent, false));
    }

    @Override
    public final void onBindViewHolder(ViewHolderBase holder, int position) {
        FirewallLogViewHolder row = (FirewallLogViewHolder) holder;
        FirewallLogItem item = (FirewallLogItem) items.get(position);
        row.itemContainer.setVisibility(View.GONE);
        row.titleText.setText(item.details);
        // item.time must hold epoch milliseconds as digits, or parseLong throws. For example, "0"
        // in a UTC zone gives "00:00:00  01/Jan/1970".
        String time = new SimpleDateFormat("HH:mm:ss  dd/MMM/yyyy", Locale.US).format(new Date(Long.parseLong(item.time)));
        row.timeText.setText(time);
        boolean blocked = selectedItems.contains(item.details);
        row.titleText.setTextColor(activity.getColor(blocked ? R.color.colorRed : R.color.colorWhite));
        row.selectIcon.setSelected(blocked);
        // Listeners are set again on every bind because a recycled holder may show a different
        // item.
        row.selectIcon.setOnClickListener(new ActionClickListener(2, this, item));
        row.detailsButton.setOnClickListener(v -> DBManager.executor.execute(new DispatchRunnable3(this, item, time, 13)));
        row.shareButton.setOnClickListener(v -> activity.startActivity(Intent.createChooser(
                new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, item.details), null)));
        row.rowLayout.setOnClickListener(v -> {
            // The position is read at click time rather than bind time, since rows may have
            // shifted in between.
            if (selectionMode) toggle(item, row.getAdapterPosition());
            else DBManager.executor.execute(new DispatchRunnable3(this, item, time, 13));
        });
        row.checkBox.setOnClickListener(v -> toggle(item, row.getAdapterPosition()));
        row.rowLayout.setOnLongClickListener(v -> {
            // During selection mode a long press changes nothing, and returning true still stops a
            // click from following.
            if (!selectionMode) {
                selectionMode = true;
                item.selected = true;
                notifyDataSetChanged();
                activity.onSelectionStarted();
            }
            return true;
        });
        // INVISIBLE keeps the space, so switching between icon and check box does not reflow the
        // row.
        row.selectIcon.setVisibility(selectionMode ? View.INVISIBLE : View.VISIBLE);
        row.checkBox.setVisibility(selectionMode ? View.VISIBLE : View.INVISIBLE);
        row.checkBox.setChecked(item.selected);
    }

    private void toggle(FirewallLogItem item, int position) {
        item.selected = !item.selected;
        notifyItemChanged(position);
        // Unchecking the last selected row ends selection mode and redraws all rows.
        if (getSelectedCount() == 0) clearSelection();
        else activity.onSelectionChanged();
    }

    public final void clearSelection() {
        for (Object row : items) ((FirewallLogItem) row).selected = false;
        selectionMode = false;
        activity.onSelectionCleared();
        notifyDataSetChanged();
    }
}
