package unnamed;

import java.util.HashMap;
import java.util.Map;

import quavotro.antispy.managers.ContextManager;

/**
 * Stand-in for the default Firebase app's component registry: hands out one instance of each
 * Firebase component it knows, built for the application.
 */
public final class ComponentRegistry {
    public static ComponentRegistry instance;
    public final Map<Class<?>, Object> components = new HashMap<>();

    public static synchronized ComponentRegistry getDefault() {
        if (instance == null) {
            instance = new ComponentRegistry();
            instance.components.put(FirebaseProvider.class, new FirebaseProvider(ContextManager.getAppContext()));
        }
        return instance;
    }

    public Object get(Class<?> type) {
        return components.get(type);
    }
}
