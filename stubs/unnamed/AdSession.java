package unnamed;

/**
 * Stand-in for an internal of Google Mobile Ads (not served here).
 * A measured ad session (ad SDK stand-in): it can be finished.
 */
public class AdSession {
    public boolean finished;

    public void finish() {
        finished = true;
    }
}
