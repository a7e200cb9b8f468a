package unnamed;

import android.content.res.AssetManager;

/**
 * Fetches a font file from the app's assets.
 */
public final class AssetFileFetcher extends AssetFetcher {
    public final AssetManager assets;
    public final int kind;

    public AssetFileFetcher(AssetManager assets, String path, int kind) {
        super(path);
        this.assets = assets;
        this.kind = kind;
    }
}
