package unnamed;

/** Stand-in for a library internal under its lost name (Firebase components / Guava, a value provider): only the members TaskRunnable uses. */
public interface ResultHolder {
    Object get();

    /** Completes the pending result (DispatchRunnable4's default kind). */
    default void complete() {
    }
}
