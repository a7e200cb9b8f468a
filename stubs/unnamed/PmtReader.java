package unnamed;

/**
 * Stand-in for an internal of ExoPlayer inside Google Mobile Ads (not served here).
 * Reads a program map table of one id.
 */
public final class PmtReader {
	public final SectionTable table;
	public final int id;

	public PmtReader(SectionTable table, int id) {
		this.table = table;
		this.id = id;
	}
}
