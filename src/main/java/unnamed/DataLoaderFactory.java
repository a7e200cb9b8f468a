package unnamed;

/** Makes a DataLoader from the loaders registered on the context. */
public interface DataLoaderFactory {
    DataLoader createModelLoader(JsContext context);
}
