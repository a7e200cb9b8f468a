package unnamed;

/**
 * Resolves a source by its key.
 */
public interface SourceResolver {
    Object resolveSource(SourceKey key);
}
