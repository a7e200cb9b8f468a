/*
 * Two process-wide atomic references, both starting as null, for sharing session objects across
 * threads.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public abstract class SessionRefs {
    public static final AtomicReference sessionRef = new AtomicReference(null);
    public static final AtomicReference sessionRefSecondary = new AtomicReference(null);

    static {
        new AtomicBoolean();
    }
}
