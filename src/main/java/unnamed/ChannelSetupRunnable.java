/*
 * Runs one firewall cleanup: picks a DELETE statement and a cutoff by kind, then executes it
 * through ViewAnimations.runQuery on the app database with one bound parameter.
 */
package unnamed;

import android.content.Context;

import quavotro.antispy.database.DBManager;

/**
 * The firewall's cleanups: kind 0 deletes DNS records whose TTL has run out, kind 1 deletes logs
 * older than LOG_AGE_MS.
 */
public final class ChannelSetupRunnable implements Runnable {
    /**
     * Seven days: 7 × 24 × 3,600,000 = 604,800,000 ms.
     */
    public static final long LOG_AGE_MS = 7L * 24 * 3600000L;
    public final Object receiver;
    public final Context context;
    public final int kind;

    public ChannelSetupRunnable(Object receiver, Context context, int kind) {
        this.receiver = receiver;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final void run() {
        cleanup(context, kind);
    }

    public static void cleanup(Context context, int kind) {
        final long now = System.currentTimeMillis();
        // Any kind other than 0 takes the logs statement.
        final String sql = kind == 0
                ? "DELETE FROM TableFirewallDns WHERE CAST(time AS INTEGER) + CAST(ttl AS INTEGER) * 1000 < ?"
                : "DELETE FROM TableFirewallLogs WHERE CAST(time AS INTEGER) < ?";
        // DNS rows add ttl seconds to time: a row at time 1,000,000 with ttl 60 is deleted once
        // now passes 1,060,000.
        final long limit = kind == 0 ? now : now - LOG_AGE_MS;
        ViewAnimations.runQuery(DBManager.getDatabase(context), false, true, (Executable) obj -> {
            DatabaseCursor cursor = ((DatabaseConnection) obj).prepare(sql);
            try {
                // The single placeholder is index 1; close sits in finally so the statement is
                // released even if step throws.
                cursor.bindLong(1, limit);
                cursor.step();
            } finally {
                cursor.close();
            }
            return null;
        });
    }
}
