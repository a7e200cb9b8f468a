package unnamed;

/**
 * Stand-in for an internal of ExoPlayer inside Google Mobile Ads (not served here).
 * Reads the sections of one id.
 */
public final class SectionReader {
	public final PmtReader reader;

	public SectionReader(PmtReader reader) {
		this.reader = reader;
	}
}
