/*
 * Callback contract for a MenuBuilder: one method receives the selected item and returns a
 * boolean, and the other is told the menu closed.
 */
package unnamed;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

public interface MenuActionListener {
    boolean onMenuItemSelected(MenuBuilder menuBuilder, MenuItem menuItem);

    void onMenuClosed(MenuBuilder menu);
}
