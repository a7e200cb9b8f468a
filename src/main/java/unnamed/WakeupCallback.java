package unnamed;

/**
 * Told when a renderer wants the player to wake up.
 */
public interface WakeupCallback {
    void onWakeup();
}
