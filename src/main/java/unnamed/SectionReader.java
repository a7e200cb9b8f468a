package unnamed;

/** Reads the sections of one id. */
public final class SectionReader {
	public final PmtReader reader;

	public SectionReader(PmtReader reader) {
		this.reader = reader;
	}
}
