package unnamed;

/** Stand-in for a logging library's error sink (not served here). */
public final class LogErrorSink {
}
