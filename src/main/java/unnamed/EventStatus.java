package unnamed;

/** The status of a billing log event. */
public final class EventStatus {
}
