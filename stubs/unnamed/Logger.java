package unnamed;

/** Stand-in for a Play services internal (not served here): only the members SettingsFetcher calls. */
public final class Logger {

    public static Object safeValue(Object value) {
        return value;
    }
}
