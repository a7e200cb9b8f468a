package unnamed;

import java.util.WeakHashMap;

/**
 * ViewCompat's static per-view maps, which the screens read before setting an insets listener.
 */
public final class ViewTagStore {
    public static final WeakHashMap tags = new WeakHashMap<>();
    public static final WeakHashMap animatorMap = new WeakHashMap<>();
    public static final WeakHashMap tagMap = new WeakHashMap<>();
    public static final WeakHashMap viewMap = new WeakHashMap<>();
    public static final WeakHashMap views = new WeakHashMap<>();
}
