package unnamed;

/** Joins strings (a Kotlin string-concatenation helper under the name the code calls). */
public final class TextJoiner {

    public static String concat(String... parts) {
        return String.join("", parts);
    }
}
