package unnamed;

/**
 * Stand-in for an internal of Google Mobile Ads (not served here).
 * Options of one ad load.
 */
public final class LoadOptions {
}
