package unnamed;

/** The listener side of the ad sessions: their manager. */
public class SessionListenerHolder {
    public Object manager = new AdSessionManager();
}
