package unnamed;

/** Stand-in for a logging library's internal (not served here): only the members ServiceDispatcher calls. */
public final class LogSite {
    public String className;
    public String methodName;
    public int lineNumber;
}
