package unnamed;

/**
 * Stand-in for an internal of Glide, the image library (not served here).
 * The fragment manager that holds a request manager.
 */
public interface FragmentHost {
}
