package unnamed;

/** A menu provider added to a toolbar. */
public final class MenuProviderEntry {
    public final MenuItemHandler provider;

    public MenuProviderEntry(MenuItemHandler provider) {
        this.provider = provider;
    }

    /** Offered a menu item first; true when it handled it. */
    public interface MenuItemHandler {
        boolean handle();

        /** Prepares the provider's items before the menu shows (ServiceDispatcher's menu-closed step). */
        default void onPrepare() {
        }
    }
}
