package unnamed;

/** A request for a session. */
public class SessionRequest {
    public Session session = new Session();
}
