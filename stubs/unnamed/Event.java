package unnamed;

/**
 * Stand-in for an internal of ExoPlayer inside Google Mobile Ads (not served here).
 * A library event by its code (4: audio becoming noisy).
 */
public final class Event {
    public final int code;

    public Event(int code) {
        this.code = code;
    }
}
