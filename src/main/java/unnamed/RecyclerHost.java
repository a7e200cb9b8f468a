package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A list view's internals as its adapter-update callback reaches them: the children (w), the
 * layout that is told of changes (E), the cache of detached rows (t), the layout state (y0) and
 * the flags that an item was changed (C0) or inserted, moved or removed (B0).
 */
public class RecyclerHost extends FrameLayout {
    public final ChildList w = new ChildList(this);
    public AdapterUpdateListener E;
    public final ViewRecycler t = new ViewRecycler();
    public final LayoutState y0 = new LayoutState();
    public boolean B0;
    public boolean C0;

    public RecyclerHost(Context context) {
        super(context);
    }

    /** The row state that a child view carries in its layout params, or null. */
    public static HolderState I(View child) {
        return child == null || !(child.getLayoutParams() instanceof RecyclerLayoutParams) ? null
                : ((RecyclerLayoutParams) child.getLayoutParams()).holder;
    }

    /** Told of adapter changes by range. */
    public interface AdapterUpdateListener {
        void onItemsAdded(int positionStart, int itemCount);

        void onItemsRemoved(int positionStart, int itemCount);

        void onItemsUpdated(int positionStart, int itemCount);

        void onItemsMoved(int from, int to);
    }

    public static final class LayoutState {
        public boolean structureChanged;
    }
}
