package unnamed;

/** Options of one ad load. */
public final class LoadOptions {
}
