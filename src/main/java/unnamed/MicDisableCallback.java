package unnamed;

/** Told by the foreground-app checker when no listed app is in front: the microphone is blocked again. */
public interface MicDisableCallback {
    void disableMic();
}
