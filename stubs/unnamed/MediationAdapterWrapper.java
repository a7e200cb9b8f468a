package unnamed;

/**
 * Stand-in for an internal of Google Mobile Ads (not served here).
 * Wraps a mediation adapter.
 */
public final class MediationAdapterWrapper {
	public Object adapter;
}
