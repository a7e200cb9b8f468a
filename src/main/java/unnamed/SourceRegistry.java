/*
 * Looks up key.name in a mutable map; unknown names give null, and a null key throws.
 */
package unnamed;

import java.util.HashMap;

/**
 * Sources by their key.
 */
public final class SourceRegistry {
    public final HashMap<String, Object> sources = new HashMap<>();

    public Object resolve(SourceKey key) {
        return sources.get(key.name);
    }
}
