/*
 * Forwards launch to whatever LaunchHandle the shared AtomicReference holds when launch is called.
 * While the reference is empty, the call is dropped and only an error is logged.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class DelegatingOperation extends LaunchHandle {
    public final AtomicReference reference;

    public DelegatingOperation(AtomicReference atomicReference) {
        this.reference = atomicReference;
    }

    @Override
    public final void launch(Object obj, LaunchOptions options) {
        // The reference is read on every call, so a delegate set later is used without rebuilding
        // this object.
        LaunchHandle delegate = (LaunchHandle) this.reference.get();
        if (delegate != null) {
            delegate.launch(obj, options);
            return;
        }
        ErrorLogger.logError("Operation cannot be started before fragment is in created state");
    }
}
