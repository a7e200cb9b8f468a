/*
 * Null and zero-length strings count as empty; spaces do not.
 */
package unnamed;

/** String helpers. */
public final class TextUtil {
	public static boolean isEmpty(String s) {
		return s == null || s.isEmpty();
	}
}
