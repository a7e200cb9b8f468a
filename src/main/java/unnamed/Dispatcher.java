package unnamed;

/**
 * Built with 27 it is SettingActivity's guard object, which the screen only holds.
 */
public final class Dispatcher {
    public final int kind;
    /** The change-listener role (TaskRunnable's default kind): listeners told under lock. */
    public final Object lock = new Object();
    public final java.util.ArrayList listeners = new java.util.ArrayList();

    /** Tells each listener of the change, under the lock. */
    public static void dispatch(Dispatcher dispatcher) {
        synchronized (dispatcher.lock) {
            for (Object listener : dispatcher.listeners) {
                if (listener instanceof Listener) ((Listener) listener).notifyListener(dispatcher);
            }
        }
    }

    public Dispatcher(int kind) {
        this.kind = kind;
    }
}
