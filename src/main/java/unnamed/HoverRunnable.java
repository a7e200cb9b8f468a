/*
 * When run, closes the next cascaded menu if one is open, then opens the hovered item's submenu if
 * the item is still in the menu, is enabled and has one.
 */
package unnamed;

/** Opens the hovered item's submenu after the hover delay. */
public final class HoverRunnable implements Runnable {
    public final Object owner;
    public final CascadingMenuInfo next;
    public final MenuItemImpl item;
    public final MenuBuilder menu;
    public final int kind;

    public HoverRunnable(Object owner, CascadingMenuInfo next, MenuItemImpl item, MenuBuilder menu, int kind) {
        this.owner = owner;
        this.next = next;
        this.item = item;
        this.menu = menu;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Closing first keeps the previous cascaded submenu from staying open beside the new one.
        if (next != null && next.menu != null) next.menu.close(false);
        // The item is looked up again by id, so an item removed during the delay is not acted on.
        android.view.MenuItem hovered = menu.findItem(item.mId);
        if (hovered != null && hovered.isEnabled() && hovered.hasSubMenu()) menu.performItemAction(hovered, 0);
    }
}
