package unnamed;

import android.content.Context;

/** AppCompat's Toolbar with the menu refresh the posted step calls (u). */
public class Toolbar extends androidx.appcompat.widget.Toolbar {
    public Toolbar(Context context) {
        super(context);
    }

    public void u() {
        getMenu();
        invalidate();
    }
}
