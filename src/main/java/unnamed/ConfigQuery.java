package unnamed;

/**
 * The blocked domains DAO: its database and the insert adapter of TableFirewallBlockedDomains.
 */
public class ConfigQuery {
    public BaseDatabase database;
    public IntCache cache;

    public ConfigQuery(BaseDatabase database) {
        this.database = database;
        this.cache = new IntCache(3);
    }
}
