package unnamed;

/**
 * Options of an image loader's encoder.
 */
public final class WriteOptions {
}
