package unnamed;

/** The result a session load is chained on. */
public class SessionResult {
}
