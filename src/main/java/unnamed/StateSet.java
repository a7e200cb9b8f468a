package unnamed;

import java.util.BitSet;

/** A set of state bits. */
public final class StateSet {
	public final BitSet bits;

	public StateSet() {
		bits = new BitSet();
	}

	public StateSet(StateSet other) {
		bits = (BitSet) other.bits.clone();
	}
}
