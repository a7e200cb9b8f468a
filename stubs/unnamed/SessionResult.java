package unnamed;

/**
 * Stand-in for an internal of Google Mobile Ads (not served here).
 * The result a session load is chained on.
 */
public class SessionResult {
}
