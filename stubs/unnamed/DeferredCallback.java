package unnamed;

/** Stand-in for a library internal under its lost name (Firebase components): only the members TaskRunnable uses. */
public interface DeferredCallback {
    void deliver(Object holder);
}
