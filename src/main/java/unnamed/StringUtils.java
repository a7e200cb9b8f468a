/*
 * Appends a, b and c to the caller's builder, so its earlier contents come first in the result;
 * null parts become "null".
 */
package unnamed;

/** Joins message parts. */
public final class StringUtils {
    public static String concat(StringBuilder builder, String a, String b, String c) {
        return builder.append(a).append(b).append(c).toString();
    }
}
