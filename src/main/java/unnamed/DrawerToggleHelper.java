package unnamed;

import android.app.Activity;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import quavotro.antispy.R;

/**
 * ActionBarDrawerToggle under the name the screens use, with the parts they read: the drawer, the
 * arrow drawable, the two descriptions and the toolbar it drives.
 */
public final class DrawerToggleHelper extends ActionBarDrawerToggle {
    public final DrawerLayout drawerLayout;
    public final ArrowDrawable arrowDrawable;
    public final int openDescription = R.string.navigation_drawer_open;
    public final int closeDescription = R.string.navigation_drawer_close;
    public final ToolbarDelegate delegate;

    public DrawerToggleHelper(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar) {
        super(activity, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        this.drawerLayout = drawerLayout;
        arrowDrawable = new ArrowDrawable(toolbar.getContext());
        setDrawerArrowDrawable(arrowDrawable);
        delegate = new ToolbarDelegate(toolbar);
    }

    /** 1 shows the arrow (drawer open), 0 the three bars (closed). */
    public void setPosition(float position) {
        if (position == 1.0f) {
            arrowDrawable.setVerticalMirror(true);
        } else if (position == 0.0f) {
            arrowDrawable.setVerticalMirror(false);
        }
        arrowDrawable.setProgress(position);
    }
}
