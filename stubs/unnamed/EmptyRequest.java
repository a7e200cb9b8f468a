package unnamed;

/**
 * Stand-in for an internal of Google Mobile Ads (not served here).
 * An empty adapter provider for the ads service.
 */
public final class EmptyRequest {
}
