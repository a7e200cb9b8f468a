package unnamed;

/**
 * A firewall app's rule as DBManager hands it out: disallowed = whitelisted (kept out of the
 * tunnel), blockedInMode0 = no mobile data (network type 0), blockedInMode1 = no wifi (type 1),
 * logEnabled = save logs, notifyEnabled = notify access attempts. label is the app's name.
 */
public final class FirewallAppItem {
    public String packageName;
    public String label;
    public boolean disallowed;
    public boolean blockedInMode0;
    public boolean blockedInMode1;
    public boolean logEnabled = true;
    public boolean notifyEnabled;
}
