package unnamed;

/** What a list screen is told when its list's contents change. */
public interface ListCallbacks {
    void updateEmptyState();
}
