package unnamed;

/**
 * Creates the resource loader of a loading context.
 */
public interface LoaderFactory {
    ResourceLoader createAnimator(JsContext jsContext);
}
