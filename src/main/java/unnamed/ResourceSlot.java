package unnamed;

/** A held resource with a timeout: its lock, id and state (1 delivered). */
public abstract class ResourceSlot {
    public final Object lock = new Object();
    public int id;
    public int state;

    public abstract boolean isHeld();

    public abstract void release();

    public abstract void deliver();
}
