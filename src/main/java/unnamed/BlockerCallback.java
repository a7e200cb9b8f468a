package unnamed;

/**
 * The screenshot guard's whitelist steps: remove the overlay while a whitelisted app is in front,
 * restore it after.
 */
public interface BlockerCallback {
    void removeOverlay();

    void restartBlocker();
}
