/*
 * Wraps a Class and reports its fully qualified name through describe; of is a plain factory for
 * the constructor.
 */
package unnamed;

/**
 * Names the service of one type.
 */
public final class ServiceRegistry {
    public final Class type;

    public ServiceRegistry(Class type) {
        this.type = type;
    }

    public static ServiceRegistry of(Class type) {
        return new ServiceRegistry(type);
    }

    public String describe() {
        return type.getName();
    }
}
