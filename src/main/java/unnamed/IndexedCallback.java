/*
 * Pads the view by the system-bar insets on all four sides and returns the insets it received, so
 * they still pass on; kind and target are stored but take no part in the padding.
 */
package unnamed;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * 23: PurchaseActivityToggleTrial's content is padded by the system bars.
 */
public final class IndexedCallback implements OnApplyWindowInsetsListener {
    public final int kind;
    public final Object target;

    public IndexedCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        // setPadding replaces all four sides, so padding set in the layout is lost.
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        return insets;
    }
}
