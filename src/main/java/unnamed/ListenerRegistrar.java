package unnamed;

/** Stand-in for a library internal under its lost name (a change listener): only the members TaskRunnable uses. */
public interface ListenerRegistrar {
    void onChanged(ChangeEvent event, boolean local);
}
