package unnamed;

/**
 * Stand-in for an internal of Google Mobile Ads (not served here).
 * A request for a session.
 */
public class SessionRequest {
    public Session session = new Session();
}
