package unnamed;

/** An action menu's listeners: for its items (S) and for its menu (N). */
public final class ActionMenuHost {
    public MenuItemClickListener S;
    public MenuActionListener N;
}
