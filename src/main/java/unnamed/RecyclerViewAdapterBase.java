package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView.Adapter under the name the list adapters extend.
 */
public abstract class RecyclerViewAdapterBase extends RecyclerView.Adapter<ViewHolderBase> {
    public void refresh() {
        notifyDataSetChanged();
    }
}
