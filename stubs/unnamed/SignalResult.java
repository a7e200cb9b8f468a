package unnamed;

/**
 * Stand-in for an internal of Google Mobile Ads (not served here).
 * A collected ad signal.
 */
public final class SignalResult {
}
