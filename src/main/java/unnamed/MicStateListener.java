package unnamed;

/** A microphone service that turns itself off when its guard cannot go on (permission gone). */
public interface MicStateListener {
    void stopMicMonitoring();
}
