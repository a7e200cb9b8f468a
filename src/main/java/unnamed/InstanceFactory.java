package unnamed;

/** Gives an instance (a provider). */
public interface InstanceFactory {
    Object get();
}
