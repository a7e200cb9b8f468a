package unnamed;

/**
 * A runtime flag value.
 */
public final class RuntimeFlags {
    public static final int VALUE = 0;
}
