package unnamed;

/** Stand-in for a Firebase Crashlytics internal (not served here): only the members SettingsFetcher calls. */
public final class ValueRef {
    public Object value;
}
