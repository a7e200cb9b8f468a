package unnamed;

/** Stand-in for a library internal under its lost name (Firebase components, set collector): only the members TaskRunnable uses. */
public final class ResultCollector {
    public java.util.List collected;
    public final java.util.List pending = new java.util.ArrayList();
}
