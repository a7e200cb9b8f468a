package unnamed;

/**
 * One row of TableFirewallLogs. time is the epoch milliseconds as text.
 */
public final class FirewallLog {
    public int id;
    public String packageName;
    public String ip;
    public String domain;
    public String time;
    public boolean isRead;
}
