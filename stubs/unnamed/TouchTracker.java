package unnamed;

import java.lang.ref.WeakReference;

/** Stand-in for a Mobile Ads SDK signal-collection internal (not served here): only the members ServiceDispatcher calls. */
public final class TouchTracker {
    public WeakReference handlerRef = new WeakReference<>(null);
    public EventRecorder recorder;
}
