/*
 * Returns the value unchanged, or throws NullPointerException with the given name when it is null.
 */
package unnamed;

/** Protobuf's argument checks. */
public final class Internal {
    public static <T> T checkNotNull(T value, String name) {
        if (value == null) throw new NullPointerException(name);
        return value;
    }
}
