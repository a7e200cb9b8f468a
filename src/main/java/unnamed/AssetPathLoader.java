/*
 * Holds an AssetManager through ResourceLoader, plus a kind code and a factory object, both stored
 * as given.
 */
package unnamed;

import android.content.res.AssetManager;

/**
 * A ResourceLoader over the app's assets.
 */
public final class AssetPathLoader extends ResourceLoader {
    public final int kind;
    public final Object factory;

    public AssetPathLoader(int kind, AssetManager assets, Object factory) {
        super(assets);
        this.kind = kind;
        this.factory = factory;
    }
}
