/*
 * Mutable holder for a position, a peak value and a time.
 */
package unnamed;

public final class PlaybackPosition {
    public long positionUs;
    public float peakValue;
    public long timeUs;

    public PlaybackPosition() {
        // The no-argument form starts every field at an extreme negative value.
        this.timeUs = -9223372036854775807L;
        this.peakValue = -3.4028235E38f;
        this.positionUs = -9223372036854775807L;
    }

    /**
     * Leaves all three fields at zero.
     */
    public PlaybackPosition(int i) {
    }
}
