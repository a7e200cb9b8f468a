package unnamed;

/** Stand-in for a Play services internal (not served here): only the members SettingsFetcher calls. */
public final class TriggerUri {
}
