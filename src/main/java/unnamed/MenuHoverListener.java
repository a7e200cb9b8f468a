package unnamed;

import android.view.MenuItem;

/** Hover over a menu item: a pending submenu open is cancelled or scheduled. */
public interface MenuHoverListener {
    void cancelPending(MenuBuilder menu, MenuItem item);

    void postDelayed(MenuBuilder menu, MenuItemImpl item);
}
