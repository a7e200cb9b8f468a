package unnamed;

/** What a list screen is told when its adapter's selection changes. */
public interface SelectionCallbacks {
    void onSelectionStarted();

    void onSelectionChanged();

    void onSelectionCleared();
}
