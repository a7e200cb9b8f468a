package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Material's carousel layout manager (not in the served Material 1.4): a horizontal list whose
 * o0 lays the items out again.
 */
public final class CarouselLayoutManager extends LinearLayoutManager {
    public CarouselLayoutManager(Context context) {
        super(context, HORIZONTAL, false);
    }

    public void o0() {
        requestLayout();
    }
}
