package unnamed;

/**
 * Inserts one row through the insert adapter of a DAO, chosen by kind: 0 camera event, 2 firewall
 * app, 3 blocked domain, 4 DNS record, 5 firewall log, 8 location event, 9 microphone event.
 */
public final class InsertTask implements Executable {
    public final int kind;
    public final Object dao;
    public final Object entity;

    public InsertTask(int kind, Object dao, Object entity) {
        this.kind = kind;
        this.dao = dao;
        this.entity = entity;
    }

    @Override
    public final Object execute(Object obj) {
        IntCache cache;
        switch (kind) {
            case 0:
                cache = ((BannerHolder) dao).cache;
                break;
            case 2:
                cache = (IntCache) ((MultiRoleWrapper) dao).secondary;
                break;
            case 3:
                cache = ((ConfigQuery) dao).cache;
                break;
            case 4:
                cache = ((MapBuilder) dao).cache;
                break;
            case 5:
                cache = ((EmptyStateView) dao).cache;
                break;
            case 8:
                cache = (IntCache) ((TaggedHandler) dao).secondary;
                break;
            default:
                cache = (IntCache) ((SettingsFetcher) dao).secondary;
        }
        cache.insert(((DatabaseConnection) obj).connection, entity);
        return NoResult.INSTANCE;
    }
}
