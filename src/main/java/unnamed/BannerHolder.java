package unnamed;

/**
 * The camera events DAO: its database and the insert adapter of TableCameraEvents.
 */
public class BannerHolder {
    public BaseDatabase database;
    public IntCache cache;

    public BannerHolder(BaseDatabase database) {
        this.database = database;
        this.cache = new IntCache(0);
    }
}
