package unnamed;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

/** A cleared reference handed to the cleaner. */
public class ReferenceEntry extends WeakReference<Object> {
    public ReferenceEntry(Object referent, ReferenceQueue<Object> queue) {
        super(referent, queue);
    }
}
