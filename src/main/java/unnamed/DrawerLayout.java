package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

/** AndroidX DrawerLayout with the members the peek step calls: find a drawer, its lock mode, close it. */
public class DrawerLayout extends androidx.drawerlayout.widget.DrawerLayout {
    public boolean I;

    public DrawerLayout(Context context) {
        super(context);
    }

    public View f(int gravity) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int g = Gravity.getAbsoluteGravity(((LayoutParams) child.getLayoutParams()).gravity, getLayoutDirection());
            if ((g & Gravity.HORIZONTAL_GRAVITY_MASK) == (gravity & Gravity.HORIZONTAL_GRAVITY_MASK)) return child;
        }
        return null;
    }

    public int i(View drawer) {
        return getDrawerLockMode(drawer);
    }

    public void c(View drawer, boolean animate) {
        closeDrawer(drawer, animate);
    }
}
