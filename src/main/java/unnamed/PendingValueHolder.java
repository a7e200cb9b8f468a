package unnamed;

/** A value handed over once: taken under the lock and dispatched after. */
public abstract class PendingValueHolder {
    public static final Object EMPTY = new Object();
    public final Object lock = new Object();
    public Object pending = EMPTY;

    public abstract void dispatch(Object value);
}
