package unnamed;

/**
 * Stand-in for an internal of Play Billing's event logger (not served here).
 * A product query as logged.
 */
public final class QueryInfo {
}
