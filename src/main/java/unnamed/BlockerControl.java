package unnamed;

/**
 * The clipboard guard's whitelist steps: stop clearing while a whitelisted app is in front, start
 * again after.
 */
public interface BlockerControl {
    void stopBlocking();

    void startBlocking();
}
