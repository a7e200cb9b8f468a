/*
 * Returns value unchanged, or throws NullPointerException carrying message when value is null.
 */
package unnamed;

/** Argument checks. */
public class ArgChecks {
	public static Object checkNotNull(Object value, String message) {
		if (value == null) {
			throw new NullPointerException(message);
		}
		return value;
	}
}
