package unnamed;

/**
 * Stand-in for an internal of Glide, the image library (not served here).
 * Makes a DataLoader from the loaders registered on the context.
 */
public interface DataLoaderFactory {
    DataLoader createModelLoader(JsContext context);
}
