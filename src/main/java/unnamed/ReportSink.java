package unnamed;

/** A future callback's failure side, as TaggedHandler and MultiRoleWrapper take it. */
public interface ReportSink {
	void onFailure(Throwable th);
}
