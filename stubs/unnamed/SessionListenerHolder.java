package unnamed;

/**
 * Stand-in for an internal of Google Mobile Ads (not served here).
 * The listener side of the ad sessions: their manager.
 */
public class SessionListenerHolder {
    public Object manager = new AdSessionManager();
}
