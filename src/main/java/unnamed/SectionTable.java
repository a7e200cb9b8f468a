package unnamed;

import android.util.SparseArray;

/** Transport-stream section readers by id. */
public final class SectionTable {
	public final SparseArray sectionReaders = new SparseArray();
}
