package unnamed;

/**
 * Stand-in for Play in-app update's AppUpdateOptions: the update type (1 immediate, 0 flexible).
 */
public final class RequestOptions {
    public final int type;
    public final boolean allowAssetPackDeletion;

    public RequestOptions(int type, boolean allowAssetPackDeletion) {
        this.type = type;
        this.allowAssetPackDeletion = allowAssetPackDeletion;
    }
}
