package unnamed;

/** Stand-in for a logging library's internal (not served here): only the members ServiceDispatcher calls. */
public final class ObjectsHelper {

    public static void appendLogSite(int kind, LogSite site, StringBuilder builder) {
        builder.append(site.className).append('.').append(site.methodName).append(':').append(site.lineNumber);
    }
}
