/*
 * Holds one resolved object, fixed when the instance is constructed.
 */
package unnamed;

/**
 * A resolved dependency.
 */
public final class Dependency {
    public final Object value;

    public Dependency(Object value) {
        this.value = value;
    }
}
