package unnamed;

/**
 * A MockLocationDialog's OK: open the settings where the user can allow it.
 */
public interface OpenSettingsListener {
    void openSettings();
}
