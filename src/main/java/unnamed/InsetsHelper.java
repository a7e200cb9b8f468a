/*
 * Gives three static names that each forward the same arguments to
 * ViewCompat.setOnApplyWindowInsetsListener, so any of them installs the listener.
 */
package unnamed;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;

/**
 * ViewCompat.setOnApplyWindowInsetsListener under the names the screens call.
 */
public final class InsetsHelper {

    /**
     * A later call on the same view replaces the earlier listener, whichever of the three methods
     * made it.
     */
    public static void setInsetsListener(View view, OnApplyWindowInsetsListener listener) {
        ViewCompat.setOnApplyWindowInsetsListener(view, listener);
    }

    public static void setOnApplyWindowInsetsListener(View view, OnApplyWindowInsetsListener listener) {
        ViewCompat.setOnApplyWindowInsetsListener(view, listener);
    }

    public static void setListener(View view, OnApplyWindowInsetsListener listener) {
        ViewCompat.setOnApplyWindowInsetsListener(view, listener);
    }
}
