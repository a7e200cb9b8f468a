package unnamed;

/**
 * Stand-in for an internal of ExoPlayer inside Google Mobile Ads (not served here).
 * The audio output a library player routes to: whether it is a headset or the speaker.
 */
public final class AudioState {
    public final boolean headset;

    public AudioState(boolean headset) {
        this.headset = headset;
    }
}
