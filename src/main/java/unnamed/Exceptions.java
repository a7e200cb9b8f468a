package unnamed;

/** Throws the illegal-state errors of the message schema lookup. */
public final class Exceptions {
    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
