package unnamed;

import android.view.ViewGroup;

/** The container of a view transition. */
public final class ViewTransitionHolder {
    public final ViewGroup container;

    public ViewTransitionHolder(ViewGroup container) {
        this.container = container;
    }
}
