package unnamed;

/**
 * The crash reporter's settings at the time of a crash.
 */
public interface SettingsSource {
}
