package unnamed;

/** The typeface builder in use. */
public final class TypefaceHelper {
    public static TypefaceImpl impl = new TypefaceImpl();
}
