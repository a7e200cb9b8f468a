/*
 * Both methods hand the view and listener unchanged to ViewCompat.setOnApplyWindowInsetsListener
 * and differ only in name; a later call replaces the view's earlier listener.
 */
package unnamed;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;

/**
 * ViewCompat.setOnApplyWindowInsetsListener under the name the screens call.
 */
public final class WindowInsetsHelper {

    public static void setInsetsListener(View view, OnApplyWindowInsetsListener listener) {
        ViewCompat.setOnApplyWindowInsetsListener(view, listener);
    }

    public static void setOnApplyWindowInsetsListener(View view, OnApplyWindowInsetsListener listener) {
        ViewCompat.setOnApplyWindowInsetsListener(view, listener);
    }
}
