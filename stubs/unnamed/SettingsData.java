package unnamed;

/**
 * Stand-in for Firebase Crashlytics' fetched settings (not served here).
 */
public final class SettingsData {
    /** When these settings expire (SettingsFetcher writes it beside the cached JSON). */
    public long expiresAtMillis;
}
