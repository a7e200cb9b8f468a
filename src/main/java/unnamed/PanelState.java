package unnamed;

import androidx.appcompat.view.menu.MenuBuilder;

/** An open panel of a window: its feature id and menu, and whether it is open. */
public final class PanelState {
    public final int featureId;
    public MenuBuilder menu;
    public boolean isOpen;

    public PanelState(int featureId) {
        this.featureId = featureId;
    }
}
