/*
 * A RelativeLayout subclass that is built with no Context.
 */
package unnamed;

import android.widget.RelativeLayout;

public final class EmptyRelativeLayout extends RelativeLayout {
    protected EmptyRelativeLayout() {
        super(null);
    }
}
