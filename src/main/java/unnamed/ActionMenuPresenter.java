package unnamed;

/** The action-menu presenter's state: its callback, menu and open submenu id. */
public class ActionMenuPresenter {
    public StateCallback mCallback;
    public MenuBuilder mMenu;
    public int mOpenSubMenuId;
}
