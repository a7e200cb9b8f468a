package unnamed;

/** Data-transport destinations. */
public final class TransportDestinations {
	public static final Object DEFAULT = "cct";
}
