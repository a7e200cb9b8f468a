package unnamed;

/**
 * Fetches an asset by its path.
 */
public class AssetFetcher {
    public final String path;

    public AssetFetcher(String path) {
        this.path = path;
    }
}
