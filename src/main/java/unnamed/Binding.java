package unnamed;

/** Stand-in for a library internal under its lost name (a value-matching dispatcher: a condition and its emitter): only the members TaskRunnable uses. */
public final class Binding {
    public Condition condition;
    public Emitter emitter;
}
