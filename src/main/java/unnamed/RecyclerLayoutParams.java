package unnamed;

import android.widget.FrameLayout;

/**
 * A list child's layout params: its row state, and whether its decoration insets must be
 * measured again.
 */
public class RecyclerLayoutParams extends FrameLayout.LayoutParams {
    public HolderState holder;
    public boolean insetsDirty;

    public RecyclerLayoutParams(int width, int height) {
        super(width, height);
    }
}
