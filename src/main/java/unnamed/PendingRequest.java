/*
 * A request held in a RequestRegistry, with an active flag and the constructor's int and Bundle.
 * Subclasses supply handle and handleEvent; unregister first clears the active flag, then removes
 * the request from the registry's list under that list's lock.
 */
package unnamed;

import android.os.Bundle;

public abstract class PendingRequest {
    public final RequestRegistry owner;
    public final RequestRegistry registry;
    /**
     * Starts as TRUE and becomes null once deactivated; it is set under this object's lock.
     */
    public Boolean active;
    public boolean cancelled;
    public final int extras;
    public final Bundle extraBundle;

    public abstract boolean handle();

    public abstract void handleEvent(ScanEvent result);

    public final void unregister() {
        // The request is deactivated before it leaves the registry, so it stays inactive even if
        // something still holds it.
        deactivate();
        RequestRegistry requestRegistry = this.registry;
        synchronized (requestRegistry.requests) {
            requestRegistry.requests.remove(this);
        }
    }

    public final void deactivate() {
        synchronized (this) {
            this.active = null;
        }
    }

    public PendingRequest(RequestRegistry requestRegistry, int i, Bundle bundle) {
        this.owner = requestRegistry;
        Boolean bool = Boolean.TRUE;
        this.registry = requestRegistry;
        this.active = bool;
        this.cancelled = false;
        this.extras = i;
        this.extraBundle = bundle;
    }
}
