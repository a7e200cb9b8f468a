package unnamed;

/**
 * Stand-in for an internal of Firebase datatransport (not served here).
 * Data-transport destinations.
 */
public final class TransportDestinations {
	public static final Object DEFAULT = "cct";
}
