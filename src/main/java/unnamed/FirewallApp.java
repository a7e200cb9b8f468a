package unnamed;

/**
 * One row of TableFirewallApps: the firewall flags of one app.
 */
public final class FirewallApp {
    public int id;
    public String packageName;
    public boolean isWifiDisallowed;
    public boolean isDataDisallowed;
    public boolean isWhitelist;
    public boolean saveLogs;
    public boolean notify;
}
