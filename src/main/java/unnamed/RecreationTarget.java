package unnamed;

/** A component that is recreated with its no-argument constructor. */
public final class RecreationTarget {
	public RecreationTarget() {
	}
}
