package unnamed;

/**
 * Stand-in for the consent SDK's (UMP) lazy provider of its consent information.
 */
public final class ServiceProvider {
    public final Object value;

    public ServiceProvider(Object value) {
        this.value = value;
    }

    public Object get() {
        return value;
    }
}
