package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A list's children as RecyclerView's child helper keeps them: all of them, hidden ones included,
 * and which are hidden.
 */
public final class ChildList {
    public final ViewGroup parent;
    public final List hiddenViews = new ArrayList();

    public ChildList(ViewGroup parent) {
        this.parent = parent;
    }

    public int getUnfilteredChildCount() {
        return parent.getChildCount();
    }

    public View getUnfilteredChildAt(int index) {
        return parent.getChildAt(index);
    }
}
