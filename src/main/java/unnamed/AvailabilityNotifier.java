package unnamed;

/** Stand-in for a library internal under its lost name: runs on the main thread after a network change. */
public final class AvailabilityNotifier implements Runnable {
    public final NetworkCallbackAdapter callback;
    public final boolean available;
    public final int kind;

    public AvailabilityNotifier(NetworkCallbackAdapter callback, boolean available, int kind) {
        this.callback = callback;
        this.available = available;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
