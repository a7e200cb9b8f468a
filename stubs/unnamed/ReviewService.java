package unnamed;

/**
 * Stand-in for Play in-app update's service client. There is no Play Store here: its connector
 * answers every request with "no update available".
 */
public final class ReviewService {
    public static final ReviewLogger logger = new ReviewLogger("AppUpdateService");
    public final ServiceConnector connector = new ServiceConnector();
}
