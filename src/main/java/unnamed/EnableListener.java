package unnamed;

/**
 * Told when the location whitelist's reward is earned.
 */
public interface EnableListener {
    void onEnableLocation();
}
