package unnamed;

/**
 * Stand-in for an internal of Glide, the image library (not served here).
 * Options of an image loader's encoder.
 */
public final class WriteOptions {
}
