package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.appbar.AppBarLayout;

/** An AppBarLayout that keeps the insets it was given (y) and its status-bar foreground (P) where ServiceDispatcher reads them. */
public class InsetsAppBar extends AppBarLayout {
    public WindowInsetsCompat y;
    public Drawable P;

    public InsetsAppBar(Context context) {
        super(context);
    }

    public int getTopInset() {
        return y != null ? y.getSystemWindowInsetTop() : 0;
    }
}
