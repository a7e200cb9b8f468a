package unnamed;

/** A menu item with its id. */
public class MenuItemImpl {
    public int mId;
}
