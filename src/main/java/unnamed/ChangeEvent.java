package unnamed;

/** Stand-in for a library internal under its lost name (a change event): only the members TaskRunnable uses. */
public final class ChangeEvent {
}
