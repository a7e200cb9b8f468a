package unnamed;

import androidx.appcompat.view.menu.MenuPresenter;

/**
 * A menu presenter's callback under the names ListenerAdapter gives it (a closed menu, an opened
 * submenu), plus its reset and paywall actions.
 */
public interface StateCallback extends MenuPresenter.Callback {
    void notifyChanged(MenuBuilder menu, boolean allMenusAreClosing);

    boolean onMenuItemOpened(MenuBuilder menu);

    void resetState();

    void openPaywall();

    @Override
    default void onCloseMenu(androidx.appcompat.view.menu.MenuBuilder menu, boolean allMenusAreClosing) {
    }

    @Override
    default boolean onOpenSubMenu(androidx.appcompat.view.menu.MenuBuilder subMenu) {
        return false;
    }
}
