package unnamed;

/**
 * Sets one flag of a firewall app's row, chosen by kind: 0 wifi (isWifiDisallowed), 1 screen-off
 * (isWhitelist), 2 roaming (saveLogs), 3 background (notify), 4 mobile (isDataDisallowed). These
 * are the same columns that DBManager.insertFirewallApp fills from the same flags.
 */
public final class AppFlagUpdate implements Executable {
    private static final String[] UPDATES = {
            "UPDATE TableFirewallApps SET isWifiDisallowed = ? WHERE packageName = ?",
            "UPDATE TableFirewallApps SET isWhitelist = ? WHERE packageName = ?",
            "UPDATE TableFirewallApps SET saveLogs = ? WHERE packageName = ?",
            "UPDATE TableFirewallApps SET notify = ? WHERE packageName = ?",
            "UPDATE TableFirewallApps SET isDataDisallowed = ? WHERE packageName = ?"};

    public final int kind;
    public final String packageName;
    public final boolean value;

    public AppFlagUpdate(int kind, String packageName, boolean value) {
        this.kind = kind;
        this.packageName = packageName;
        this.value = value;
    }

    @Override
    public final Object execute(Object obj) {
        DatabaseCursor cursor = ((DatabaseConnection) obj).prepare(UPDATES[kind]);
        try {
            cursor.bindLong(1, value ? 1 : 0);
            if (packageName == null) {
                cursor.bindNull(2);
            } else {
                cursor.bindText(2, packageName);
            }
            cursor.step();
        } finally {
            cursor.close();
        }
        return NoResult.INSTANCE;
    }
}
