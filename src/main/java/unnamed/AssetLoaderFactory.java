package unnamed;

import android.content.res.AssetManager;

/**
 * Creates the loader of a font from the app's assets.
 */
public interface AssetLoaderFactory {
    AssetFetcher createTypefaceLoader(AssetManager assets, String fallbackFontFamily);
}
