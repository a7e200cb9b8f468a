package unnamed;

import android.graphics.drawable.Drawable;

/**
 * One app of the whitelist screen's list.
 */
public final class AppEntry {
    public String label;
    public String packageName;
    public Drawable icon;
}
