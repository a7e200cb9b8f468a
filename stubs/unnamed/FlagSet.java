package unnamed;

import android.util.SparseBooleanArray;

/** A set of int flags (ExoPlayer's FlagSet). */
public final class FlagSet {
	public final SparseBooleanArray flags = new SparseBooleanArray();

	public int keyAt(int index) {
		return flags.keyAt(index);
	}
}
