package unnamed;

/** Stand-in for a library internal under its lost name (a value-matching dispatcher): only the members TaskRunnable uses. */
public final class ValueEvent {
    public Object value;
}
