package unnamed;

import android.view.Menu;

/** A panel menu whose updates can be held while it is rebuilt. */
public interface PanelMenu extends Menu {
    void suspendUpdates();

    void resumeUpdates();
}
