package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

/** A toolbar's menu providers (b0.u) and its own menu item listener (d0). */
public final class ToolbarHost {
    public final MenuProviders b0 = new MenuProviders();
    public ToolbarMenuClickListener d0;

    public static final class MenuProviders {
        public final CopyOnWriteArrayList u = new CopyOnWriteArrayList();
    }
}
