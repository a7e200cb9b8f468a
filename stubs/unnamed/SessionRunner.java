package unnamed;

/**
 * Stand-in for an internal of Google Mobile Ads (not served here).
 * Runs the pending work of a session.
 */
public interface SessionRunner {
    void runPending();
}
