package unnamed;

import android.view.View;

/** Material's BottomSheetBehavior with the members the settle step reads: its drag helper and state. */
public class BottomSheetBehavior<V extends View> extends com.google.android.material.bottomsheet.BottomSheetBehavior<V> {
    public DragHelper i0;
    public int h0;

    /** Settles the sheet in its target state. */
    public void K(View view) {
        setState(h0 == 2 ? STATE_COLLAPSED : h0);
    }
}
