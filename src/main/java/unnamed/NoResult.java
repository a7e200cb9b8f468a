package unnamed;

/**
 * The single "no value" result of a statement that returns nothing.
 */
public final class NoResult {
    public static final NoResult INSTANCE = new NoResult();
}
