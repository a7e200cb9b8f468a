package unnamed;

/** Stand-in for a library internal under its lost name (Guava futures): only the members TaskRunnable uses. */
public final class FutureResult {
}
