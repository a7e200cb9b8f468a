package unnamed;

import java.util.ArrayList;

/**
 * A list's cache of detached rows; recycling one takes it out of the cache.
 */
public final class ViewRecycler {
    public final ArrayList cachedViews = new ArrayList();

    public void recycleCachedViewAt(int index) {
        cachedViews.remove(index);
    }
}
