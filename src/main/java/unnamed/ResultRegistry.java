package unnamed;

import java.util.HashMap;
import java.util.Map;

/** A minimal piece of an activity-result registry: the permission requests waiting for their result, by key. */
public final class ResultRegistry {
    public final Map<String, Object> callbacks = new HashMap<>();

    public Object lookup(String key) {
        return callbacks.get(key);
    }
}
