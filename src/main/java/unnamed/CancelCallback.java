/*
 * Passes a session cancel on to the manager's handler while the owner is active. It holds the
 * manager's lock so the cancel is serialized with other code that takes that lock. Every other
 * lifecycle callback does nothing.
 */
package unnamed;

public final class CancelCallback implements SessionCallback
{
    public final DelegateOwner owner;
    public final SessionManager manager;

    @Override
    public final void onCancel() {
        if (this.owner.active) {
            final SessionManager manager = this.manager;
            synchronized (manager.lock) {
                manager.handler.cancel();
            }
        }
    }

    @Override
    public final void onCreate() {
    }

    @Override
    public final void onDestroy() {
    }

    @Override
    public final void onMessage(final SessionInfo sessionInfo, final String s, final String s2) {
    }

    @Override
    public final void onPause() {
    }

    @Override
    public final void onResume() {
    }

    public CancelCallback(final DelegateOwner owner, final SessionManager manager) {
        this.owner = owner;
        this.manager = manager;
    }
}
