package unnamed;

/** An action menu's item listener, which hands items on to its toolbar. */
public interface MenuItemClickListener {
}
