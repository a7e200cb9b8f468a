/*
 * Returns a new StringBuilder preloaded with start; a null start throws.
 */
package unnamed;

public final class StringBuilders {
    public static StringBuilder of(String start) {
        return new StringBuilder(start);
    }
}
