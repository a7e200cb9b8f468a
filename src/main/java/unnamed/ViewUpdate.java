package unnamed;

/** Stand-in for a library internal under its lost name (a pending view change of a RecyclerView item): only the members TaskRunnable uses. */
public final class ViewUpdate {
    public androidx.recyclerview.widget.RecyclerView.ViewHolder owner;
    public int index;
}
