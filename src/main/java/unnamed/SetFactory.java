package unnamed;

import java.util.Collections;
import java.util.Set;

public final class SetFactory {
    /**
     * A read-only view of the built set.
     */
    public static Set build(Set set) {
        return Collections.unmodifiableSet(set);
    }
}
