package unnamed;

import android.view.View;

/** A list's bounds for checking which children are visible (RecyclerView's bounds check callback). */
public interface ChildBoundsCallback {
    View getChildAt(int index);

    int getAvailableBytes();

    int getRemaining();

    int getVerticalOffset(View view);

    int getVerticalBottom(View view);
}
