package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView.ViewHolder under the name the list adapters use.
 */
public class ViewHolderBase extends RecyclerView.ViewHolder {
    public ViewHolderBase(View itemView) {
        super(itemView);
    }

    /** The item animation's names for setIsRecyclable and a row that has lost its position. */
    public void setRecyclable(boolean recyclable) {
        setIsRecyclable(recyclable);
    }

    public boolean isInvalid() {
        return getAdapterPosition() == RecyclerView.NO_POSITION;
    }
}
