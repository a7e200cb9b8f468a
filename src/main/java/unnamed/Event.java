package unnamed;

/**
 * A library event by its code (4: audio becoming noisy).
 */
public final class Event {
    public final int code;

    public Event(int code) {
        this.code = code;
    }
}
