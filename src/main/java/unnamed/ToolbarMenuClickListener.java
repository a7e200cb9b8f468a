package unnamed;

/** A toolbar's own menu item listener. */
public interface ToolbarMenuClickListener {
}
