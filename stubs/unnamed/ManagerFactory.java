package unnamed;

/**
 * Stand-in for an internal of Glide, the image library (not served here).
 * Image-library factory of request managers.
 */
public final class ManagerFactory {
}
