package unnamed;

/** Told whether the microphone delivered only silence. */
public interface ProbeCallback {
    void onProbeResult(boolean silent);
}
