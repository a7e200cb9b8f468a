package unnamed;

/** A posted step of the activity relaunch: kind 1 hands the token to the lifecycle watcher. */
public final class ArgRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object arg;

    public ArgRunnable(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public void run() {
    }
}
