package unnamed;

/**
 * The default options of a ResourceEntryLoader.
 */
public final class LoaderDefaults {
    public static final LoaderDefaults DEFAULT = new LoaderDefaults();
}
