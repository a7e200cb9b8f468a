package unnamed;

/**
 * The key of a source to resolve.
 */
public final class SourceKey {
    public final String name;

    public SourceKey(String name) {
        this.name = name;
    }
}
