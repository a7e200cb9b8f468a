package unnamed;

/** A menu that is updated after a change. */
public interface MenuHolderBase {
    void updateMenu(boolean cleared);
}
