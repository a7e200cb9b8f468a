package unnamed;

/** Wraps a mediation adapter. */
public final class MediationAdapterWrapper {
	public Object adapter;
}
