package unnamed;

/**
 * Stand-in for Play in-app update's AppUpdateManagerFactory: the one manager of the process.
 */
public final class ReviewManagerFactory {
    public static ReviewManagerHolder instance;
}
