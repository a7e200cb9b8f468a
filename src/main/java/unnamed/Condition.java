package unnamed;

/** Stand-in for a library internal under its lost name (a value-matching dispatcher): only the members TaskRunnable uses. */
public interface Condition {
    boolean matches(Object value);

    int index();
}
