package unnamed;

import android.view.Menu;
import android.view.Window;

/**
 * A compat activity's panel bookkeeping as its menu callbacks reach it: the panels, whether it
 * has an action bar, its window and whether it is destroyed.
 */
public final class CompatDelegate {
    public PanelState[] panels;
    public boolean hasActionBar;
    public Window window;
    public boolean destroyed;

    public CompatDelegate(Window window) {
        this.window = window;
    }

    /** Tells the window callback that the panel closed, unless this delegate is destroyed. */
    public void callOnPanelClosed(int featureId, PanelState panel, Menu menu) {
        Window.Callback callback = window.getCallback();
        if (panel != null && panel.isOpen && callback != null && !destroyed) {
            callback.onPanelClosed(featureId, menu != null ? menu : panel.menu);
        }
    }

    public void closePanel(PanelState panel, boolean doCallback) {
        if (doCallback && panel.isOpen) {
            callOnPanelClosed(panel.featureId, panel, null);
        }
        panel.isOpen = false;
    }
}
