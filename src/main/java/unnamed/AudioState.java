package unnamed;

/**
 * The audio output a library player routes to: whether it is a headset or the speaker.
 */
public final class AudioState {
    public final boolean headset;

    public AudioState(boolean headset) {
        this.headset = headset;
    }
}
