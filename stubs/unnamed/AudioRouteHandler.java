package unnamed;

/**
 * Stand-in for an internal of ExoPlayer inside Google Mobile Ads (not served here).
 * A library player's audio route (BroadcastDispatchReceiver kind 16 updates it).
 */
public class AudioRouteHandler {
    public Object state;
    public Object routedDevice;
    public AudioState current = new AudioState(false);

    public AudioState getCurrent() {
        return current;
    }

    public void update(AudioState state) {
        current = state;
    }
}
