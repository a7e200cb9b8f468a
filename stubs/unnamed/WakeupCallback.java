package unnamed;

/**
 * Stand-in for an internal of ExoPlayer inside Google Mobile Ads (not served here).
 * Told when a renderer wants the player to wake up.
 */
public interface WakeupCallback {
    void onWakeup();
}
