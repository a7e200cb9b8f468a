/*
 * Returns a new StringBuilder preloaded with s; a null s throws.
 */
package unnamed;

/** StringBuilder helpers. */
public final class StringUtil {
	public static StringBuilder builderOf(String s) {
		return new StringBuilder(s);
	}
}
