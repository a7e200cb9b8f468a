package unnamed;

import java.util.Objects;

/** Stand-in for a crypto library's registry key (not served here): a pair of classes. */
public final class FactoryKey {
    public final Class keyClass;
    public final Class primitiveClass;

    public FactoryKey(Class keyClass, Class primitiveClass) {
        this.keyClass = keyClass;
        this.primitiveClass = primitiveClass;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof FactoryKey && ((FactoryKey) other).keyClass == keyClass
                && ((FactoryKey) other).primitiveClass == primitiveClass;
    }

    @Override
    public int hashCode() {
        return Objects.hash(keyClass, primitiveClass);
    }

    @Override
    public String toString() {
        return keyClass.getSimpleName() + " with primitive type: " + primitiveClass.getSimpleName();
    }
}
