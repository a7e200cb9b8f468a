/*
 * Each method is a one-line call into java.util.Objects, so results match it exactly:
 * requireNonNull throws NullPointerException on null, equals treats two nulls as equal, and
 * toString prints "null" unless a default is given.
 */
package j$.util;

/**
 * The desugar library's copy of java.util.Objects; hands on to it.
 */
public final class Objects {
	public static <T> T requireNonNull(T obj) {
		return java.util.Objects.requireNonNull(obj);
	}

	public static <T> T requireNonNull(T obj, String message) {
		return java.util.Objects.requireNonNull(obj, message);
	}

	public static boolean equals(Object a, Object b) {
		return java.util.Objects.equals(a, b);
	}

	public static String toString(Object o) {
		return java.util.Objects.toString(o);
	}

	public static String toString(Object o, String nullDefault) {
		return java.util.Objects.toString(o, nullDefault);
	}
}
