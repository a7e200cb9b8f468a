/*
 * Runs one firewall-log database job for the adapter, chosen by action. Action 0 stores the log
 * count in the adapter's pendingState. Action 2 loads the next page from requestCode up to that
 * count and posts it to the UI thread. Action 1 and any other value run a query on the firewall
 * log DAO's database. The adapter's fields carry the paging state between runs, and action 2 pages
 * against the count that action 0 writes.
 */
package unnamed;

import android.app.Activity;

import quavotro.antispy.database.DBManager;

import java.util.ArrayList;
import java.util.Iterator;

public final class DbTaskRunnable implements Runnable {
    /**
     * Selects the job in run(): 0, 1 or 2, with any other value taking the default query.
     */
    public final int action;
    public final FirewallLogAdapter adapter;

    public DbTaskRunnable(FirewallLogAdapter firewallLogAdapter, int i) {
        this.action = i;
        this.adapter = firewallLogAdapter;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = 0;
        FirewallLogAdapter firewallLogAdapter = this.adapter;
        int i2 = this.action;
        switch (i2) {
            case 0:
                DBManager dBManager0 = firewallLogAdapter.dbManager;
                Activity activity0 = firewallLogAdapter.activity;
                // getClass() throws NullPointerException here if dbManager is null, even though
                // the DBManager call itself is static.
                dBManager0.getClass();
                firewallLogAdapter.pendingState = DBManager.getFirewallLogCount(activity0);
                break;
            case 1:
                DBManager dBManager = firewallLogAdapter.dbManager;
                Activity activity = firewallLogAdapter.activity;
                dBManager.getClass();
                // The default branch makes the same call but passes DatabaseQuery(13) instead of
                // 10.
                ViewAnimations.runQuery((BaseDatabase) DBManager.getDatabase(activity).getFirewallLogDao().database, false, true, new DatabaseQuery(10));
                break;
            case 2:
                Activity activity2 = firewallLogAdapter.activity;
                ArrayList arrayList = new ArrayList();
                // Load the next page of at most 100 log entries.
                if (firewallLogAdapter.requestCode < firewallLogAdapter.pendingState) {
                    // With pendingState 250 and requestCode 200, iMin is min(50, 100) = 50, so
                    // only the 50 remaining rows are requested.
                    int iMin = Math.min(firewallLogAdapter.pendingState - firewallLogAdapter.requestCode, 100);
                    DBManager dBManager3 = firewallLogAdapter.dbManager;
                    int offset = firewallLogAdapter.requestCode;
                    dBManager3.getClass();
                    ArrayList<FirewallLogItem> fwLogs = DBManager.getFirewallLogsInRange(activity2, offset, iMin);
                    Iterator<FirewallLogItem> it = fwLogs.iterator();
                    while (it.hasNext()) {
                        FirewallLogItem next = it.next();
                        // Null items are dropped, so the list can be shorter than iMin while the
                        // offset still advances by iMin.
                        if (next != null) {
                            arrayList.add(next);
                        }
                    }
                    // requestCode is the offset of the next page. After the example it is 250, so
                    // the next run skips the load and posts an empty list with count 0.
                    firewallLogAdapter.requestCode += iMin;
                    i = iMin;
                }
                // Without an activity the page is still loaded and the offset advanced, but
                // nothing is posted.
                if (activity2 != null) {
                    activity2.runOnUiThread(new UiUpdateRunnable(i, 4, firewallLogAdapter, arrayList));
                }
                break;
            default:
                DBManager dBManager2 = firewallLogAdapter.dbManager;
                Activity activity3 = firewallLogAdapter.activity;
                dBManager2.getClass();
                ViewAnimations.runQuery((BaseDatabase) DBManager.getDatabase(activity3).getFirewallLogDao().database, false, true, new DatabaseQuery(13));
                break;
        }
    }
}
