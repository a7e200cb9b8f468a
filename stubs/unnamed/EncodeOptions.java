package unnamed;

/**
 * Stand-in for an internal of Glide, the image library (not served here).
 * Options of an image encode.
 */
public final class EncodeOptions {
}
