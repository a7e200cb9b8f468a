package unnamed;

/** Stand-in for a library internal under its lost name (Guava / androidx concurrent futures, a future completed by hand): only the members TaskRunnable uses. */
public class PendingFuture extends com.google.common.util.concurrent.AbstractFuture {
    public Object pendingDelegate;

    public boolean fail(Throwable throwable) {
        return setException(throwable);
    }

    public boolean complete(Object value) {
        return set(value);
    }
}
