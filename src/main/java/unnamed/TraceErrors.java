package unnamed;

/** Records a throwable that escaped a traced call. */
public final class TraceErrors {
	public static void record(Throwable th) {
	}
}
