package unnamed;

/** Hands a toolbar's menu items on to its target, an ActivityMenuHost. */
public class MenuClickAdapter implements ToolbarMenuClickListener {
    public final Object target;

    public MenuClickAdapter(Object target) {
        this.target = target;
    }
}
