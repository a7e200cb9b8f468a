package unnamed;

/**
 * Stand-in for an internal of Play Billing's event logger (not served here).
 * The status of a billing log event.
 */
public final class EventStatus {
}
