package unnamed;

/**
 * Stand-in for an internal of Google Mobile Ads (not served here).
 * Holds a mediation adapter.
 */
public final class AdapterHolder {
	public Object adapter;
}
