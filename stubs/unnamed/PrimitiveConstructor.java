package unnamed;

/** Stand-in for a crypto library's primitive constructor (not served here): its key and primitive classes. */
public final class PrimitiveConstructor {
    public final Class keyClass;
    public final Class primitiveClass;

    public PrimitiveConstructor(Class keyClass, Class primitiveClass) {
        this.keyClass = keyClass;
        this.primitiveClass = primitiveClass;
    }
}
