package unnamed;

/**
 * Stand-in for an internal of Glide, the image library (not served here).
 * Loads the data of a model.
 */
public interface DataLoader {
}
