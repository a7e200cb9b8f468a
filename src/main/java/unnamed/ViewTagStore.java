package unnamed;

import java.util.WeakHashMap;

/**
 * ViewCompat's static per-view maps, which the screens read before setting an insets listener.
 */
public final class ViewTagStore {
    public static final WeakHashMap tags = new WeakHashMap<>();
    public static final WeakHashMap animatorMap = new WeakHashMap<>();
}
