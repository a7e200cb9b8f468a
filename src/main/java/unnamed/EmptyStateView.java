package unnamed;

/**
 * The firewall logs DAO: its database and the insert adapter of TableFirewallLogs.
 */
public class EmptyStateView {
    public BaseDatabase database;
    public IntCache cache;
}
