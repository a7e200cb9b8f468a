package unnamed;

import android.util.SparseArray;

/**
 * Stand-in for an internal of ExoPlayer inside Google Mobile Ads (not served here).
 * Transport-stream section readers by id.
 */
public final class SectionTable {
	public final SparseArray sectionReaders = new SparseArray();
}
