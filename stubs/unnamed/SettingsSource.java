package unnamed;

/**
 * Stand-in for an internal of Firebase Crashlytics (not served here).
 * The crash reporter's settings at the time of a crash.
 */
public interface SettingsSource {
}
