/*
 * Pads the view by the system-bar insets on all sides and returns the insets unchanged; kind plays
 * no part in the padding.
 */
package unnamed;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * A screen's insets listener: pads its view by the system bars.
 */
public final class InsetsListener implements OnApplyWindowInsetsListener {
    public final int kind;

    public InsetsListener(int kind) {
        this.kind = kind;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        // The top side takes the status bar's height and the bottom the navigation bar's, so
        // content is not drawn under either.
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        return insets;
    }
}
