package unnamed;

import android.content.Context;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

/**
 * LinearLayout that also listens for global layout changes.
 */
public abstract class GlobalLayoutLinearLayout extends LinearLayout implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Subclasses must implement onGlobalLayout, since the interface method stays abstract here.
     */
    protected GlobalLayoutLinearLayout() {
        super((Context) null);
    }
}
