package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list's layout manager as its bounds check sees it: children, count, width and end padding.
 */
public final class LayoutHost {
    public final RecyclerView.LayoutManager manager;
    public int width;

    public LayoutHost(RecyclerView.LayoutManager manager) {
        this.manager = manager;
    }

    public View childAt(int index) {
        return manager.getChildAt(index);
    }

    public int itemCount() {
        return manager.getChildCount();
    }

    public int trailingPadding() {
        return manager.getPaddingRight();
    }
}
