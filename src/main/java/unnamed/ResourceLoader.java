package unnamed;

/**
 * A loader of app resources (animations, configuration) for a loading context.
 */
public class ResourceLoader {
    public final Object source;

    public ResourceLoader(Object source) {
        this.source = source;
    }
}
