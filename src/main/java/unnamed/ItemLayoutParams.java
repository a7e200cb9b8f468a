package unnamed;

import android.graphics.Rect;
import android.view.ViewGroup;

/** A list item's layout parameters with its decoration insets (RecyclerView's LayoutParams, whose insets are not public). */
public class ItemLayoutParams extends ViewGroup.MarginLayoutParams {
    public final Rect decorInsets = new Rect();

    public ItemLayoutParams(int width, int height) {
        super(width, height);
    }
}
