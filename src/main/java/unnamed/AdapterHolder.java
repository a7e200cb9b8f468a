package unnamed;

/** Holds a mediation adapter. */
public final class AdapterHolder {
	public Object adapter;
}
