package unnamed;

import android.content.res.Resources;

/** Loads a resource id's data through the loader for its Uri. */
public final class ResourceDataLoader implements DataLoader {
    public final Resources resources;
    public final Object uriLoader;

    public ResourceDataLoader(Resources resources, Object uriLoader) {
        this.resources = resources;
        this.uriLoader = uriLoader;
    }
}
