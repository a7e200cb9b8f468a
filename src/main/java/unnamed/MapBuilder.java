package unnamed;

/**
 * The DNS records DAO: its database and the insert adapter of TableFirewallDns.
 */
public class MapBuilder {
    public BaseDatabase database;
    public IntCache cache;

    public MapBuilder(BaseDatabase database) {
        this.database = database;
        this.cache = new IntCache(1);
    }
}
