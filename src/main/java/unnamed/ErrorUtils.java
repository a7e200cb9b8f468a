package unnamed;

/** Throws a misuse error. */
public final class ErrorUtils {
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
