/*
 * A Throwable result is wrapped and thrown; anything else, null included, returns normally.
 */
package unnamed;

/** Rethrows a failed result. */
public final class ResultUtils {
    public static void throwOnFailure(Object result) {
        if (result instanceof Throwable) throw new RuntimeException((Throwable) result);
    }
}
