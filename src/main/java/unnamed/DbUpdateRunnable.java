package unnamed;

import android.content.Intent;

import quavotro.antispy.database.DBManager;

/**
 * Takes a log row's domain off (0) or puts it on (1) the blocked list, then tells the firewall to
 * reload its blocked domains.
 */
public final class DbUpdateRunnable implements Runnable {
    public final FirewallLogAdapter adapter;
    public final FirewallLogItem item;
    public final int kind;

    public DbUpdateRunnable(FirewallLogAdapter adapter, FirewallLogItem item, int kind) {
        this.adapter = adapter;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 0) {
            DBManager.deleteDnsRecord(adapter.activity, item.details);
        } else {
            DBManager.insertBlockedDomain(adapter.activity, item.details);
        }
        adapter.activity.sendBroadcast(new Intent("action_reload_firewall_blocked_domains").setPackage(adapter.activity.getPackageName()));
    }
}
