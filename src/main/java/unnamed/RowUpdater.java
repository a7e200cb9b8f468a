package unnamed;

/**
 * Runs on the main thread after a delete. Kind 2: EventsAdapter: the rows left are shown
 * unchecked, selection mode ends and the empty message follows the list.
 */
public final class RowUpdater implements Runnable {
    public final Object target;
    public final int kind;

    public RowUpdater(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        EventsAdapter adapter = (EventsAdapter) target;
        for (Object item : adapter.items) {
            ((AppEvent) item).selected = false;
        }
        adapter.selectionMode = false;
        adapter.notifyDataSetChanged();
        adapter.host.onSelectionCleared();
        adapter.host.updateEmptyState();
    }
}
