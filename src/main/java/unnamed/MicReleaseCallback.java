package unnamed;

/** Told by the foreground-app checker when a listed app is in front: the microphone is let go. */
public interface MicReleaseCallback {
    void release();
}
