package unnamed;

/** A runnable that carries its target. */
public final class IndexedRunnable implements Runnable {
    public final Object target;

    public IndexedRunnable(Object target) {
        this.target = target;
    }

    @Override
    public void run() {
        new DispatchRunnable4(25, this).run();
    }
}
