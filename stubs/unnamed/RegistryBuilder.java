package unnamed;

import java.util.HashMap;

/** Stand-in for a crypto library's registry builder (not served here): its factory and wrapper maps. */
public final class RegistryBuilder {
    public final HashMap factories = new HashMap();
    public final HashMap wrappers = new HashMap();
}
