package unnamed;

/**
 * Stand-in for an internal of Glide, the image library (not served here).
 * A pool of byte arrays for buffered streams.
 */
public interface ArrayPool {
}
