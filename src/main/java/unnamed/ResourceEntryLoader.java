package unnamed;

import android.content.res.Resources;

/**
 * A ResourceLoader over the app's resources with default options.
 */
public final class ResourceEntryLoader extends ResourceLoader {
    public final Object defaults;

    public ResourceEntryLoader(Resources resources, Object defaults) {
        super(resources);
        this.defaults = defaults;
    }
}
