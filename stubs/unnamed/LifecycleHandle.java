package unnamed;

/**
 * Stand-in for an internal of Glide, the image library (not served here).
 * A lifecycle that image requests follow.
 */
public interface LifecycleHandle {
}
