/*
 * Runs one of three selection-bar actions on either of two log screens. The constructor picks the
 * screen and leaves the other screen field null, and kind picks the action. The per-app screen
 * works through its presenter and the main screen through its adapter; either screen does nothing
 * until that object exists. Any kind other than 0 or 1 selects every row.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;

import quavotro.antispy.database.DBManager;
import quavotro.antispy.ui.activities.FirewallAppLogsActivity;
import quavotro.antispy.ui.activities.FirewallLogsActivity;

/**
 * The logs screen's options bar: 0 closes the selection, 1 deletes the checked rows, 2 checks
 * every row.
 */
public final class ToolbarClickListener implements View.OnClickListener {
    public final FirewallLogsActivity activity;
    public final FirewallAppLogsActivity appLogs;
    public final int kind;

    public ToolbarClickListener(FirewallLogsActivity activity, int kind) {
        this.activity = activity;
        this.appLogs = null;
        this.kind = kind;
    }

    /** The same three buttons on one app's log screen. */
    public ToolbarClickListener(FirewallAppLogsActivity appLogs, int kind) {
        this.activity = null;
        this.appLogs = appLogs;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (appLogs != null) {
            AppLogsPresenter presenter = appLogs.presenter;
            if (presenter == null) return;
            if (kind == 0) {
                presenter.clearSelection();
            } else if (kind == 1) {
                new ModalHolder(10, appLogs).runPendingAction();
                presenter.clearSelection();
            } else {
                for (Object row : presenter.items) ((FirewallLogItem) row).selected = true;
                presenter.notifyDataSetChanged();
                appLogs.onSelectionChanged();
            }
            return;
        }
        FirewallLogAdapter adapter = activity.adapter;
        if (adapter == null) return;
        if (kind == 0) {
            adapter.clearSelection();
        } else if (kind == 1) {
            // Collects the checked rows and their ids in one pass, so the list and the database
            // lose the same rows.
            ArrayList selected = new ArrayList();
            ArrayList ids = new ArrayList();
            for (Object row : adapter.items) {
                if (((FirewallLogItem) row).selected) {
                    selected.add(row);
                    ids.add(((FirewallLogItem) row).id);
                }
            }
            // The delete runs on DBManager's executor rather than in the click handler, and the
            // rows leave the list at once without waiting for it; no task is queued when nothing
            // was checked.
            if (!ids.isEmpty()) DBManager.executor.execute(() -> DBManager.deleteFirewallLogs(activity, ids));
            adapter.items.removeAll(selected);
            adapter.updateRowPositions(1);
            adapter.clearSelection();
            adapter.notifyDataSetChanged();
            activity.updateEmptyState();
        } else {
            // Selecting all redraws the list and then tells the screen, in the same order as the
            // per-app branch.
            for (Object row : adapter.items) ((FirewallLogItem) row).selected = true;
            adapter.notifyDataSetChanged();
            activity.onSelectionChanged();
        }
    }
}
