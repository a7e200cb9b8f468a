package unnamed;

/**
 * The default TypeSource, which knows no types.
 */
public final class TypeSources {
    public static final TypeSource DEFAULT = type -> false;
}
