package unnamed;

/** A registered listener. */
public final class ListenerEntry {
}
