package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

/** AndroidX DrawerLayout with the members the peek step needs: find a drawer, and whether its children's touches were cancelled. */
public class DrawerLayout extends androidx.drawerlayout.widget.DrawerLayout {
    public boolean childrenCanceledTouch;

    public DrawerLayout(Context context) {
        super(context);
    }

    public View findDrawerWithGravity(int gravity) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int g = Gravity.getAbsoluteGravity(((LayoutParams) child.getLayoutParams()).gravity, getLayoutDirection());
            if ((g & Gravity.HORIZONTAL_GRAVITY_MASK) == (gravity & Gravity.HORIZONTAL_GRAVITY_MASK)) return child;
        }
        return null;
    }
}
