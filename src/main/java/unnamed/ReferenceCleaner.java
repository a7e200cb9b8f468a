package unnamed;

import java.lang.ref.ReferenceQueue;

/** Drains a reference queue and cleans each cleared entry. */
public class ReferenceCleaner {
    public final Object viewProvider = new ReferenceQueue<Object>();

    public void processEntry(ReferenceEntry entry) {
    }
}
