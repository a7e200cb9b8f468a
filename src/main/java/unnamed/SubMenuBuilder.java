package unnamed;

import android.content.Context;

/** A submenu: its parent menu and its item. */
public class SubMenuBuilder extends MenuBuilder {
    public MenuBuilder mParentMenu;
    public MenuItemImpl mItem = new MenuItemImpl();

    public SubMenuBuilder(Context context, MenuBuilder parentMenu) {
        super(context);
        this.mParentMenu = parentMenu;
    }
}
