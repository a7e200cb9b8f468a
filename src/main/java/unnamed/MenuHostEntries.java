package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

/** A toolbar's menu host: the menu providers added to it. */
public final class MenuHostEntries {
    public final CopyOnWriteArrayList<MenuProviderEntry> menuProviders = new CopyOnWriteArrayList<>();
}
