package unnamed;

/**
 * A firewall app as DBManager hands it out.
 */
public final class FirewallAppItem {
    public String packageName;
    public boolean screenOffBlock;
    public boolean mobileBlock;
    public boolean backgroundBlock;
    public boolean roamingBlock;
    public boolean wifiBlock;
}
