package unnamed;

/**
 * Stand-in for an internal of Glide, the image library (not served here).
 * Turns a resource of one class into another.
 */
public interface Transcoder {
    Object transcode(Object resource);
}
