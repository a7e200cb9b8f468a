package unnamed;

/** Told when an emoji font load fails. */
public interface FipsModeChecker {
    void onFailure(Throwable th);

    /** Told when the emoji font is loaded, with its metadata. */
    default void onLoaded(Object metadata) {
    }

    default void onFailed(Throwable th) {
        onFailure(th);
    }
}
