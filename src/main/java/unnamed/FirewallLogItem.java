package unnamed;

/**
 * A firewall log as DBManager takes and hands it out: address is the ip, details the domain.
 */
public final class FirewallLogItem {
    public int id;
    public String packageName;
    public String address;
    public String details;
    public String time;
    public int blocked;
    public boolean selected;
    public RowPosition position;
}
