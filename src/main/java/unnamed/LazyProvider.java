package unnamed;

/**
 * Gives a dependency when asked.
 */
public interface LazyProvider {
    Object get();
}
