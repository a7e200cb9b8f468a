package unnamed;

import android.app.Activity;

import androidx.core.view.WindowCompat;

/**
 * Draws a screen edge to edge (the content goes below the system bars and pads itself by them).
 */
public final class ThemeApplier {

    public static void apply(Activity activity) {
        WindowCompat.setDecorFitsSystemWindows(activity.getWindow(), false);
    }
}
