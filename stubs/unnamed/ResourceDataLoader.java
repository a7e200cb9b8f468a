package unnamed;

import android.content.res.Resources;

/**
 * Stand-in for an internal of Glide, the image library (not served here).
 * Loads a resource id's data through the loader for its Uri.
 */
public final class ResourceDataLoader implements DataLoader {
    public final Resources resources;
    public final Object uriLoader;

    public ResourceDataLoader(Resources resources, Object uriLoader) {
        this.resources = resources;
        this.uriLoader = uriLoader;
    }
}
