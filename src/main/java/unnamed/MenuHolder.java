package unnamed;

import android.view.Menu;
import android.view.Window;

/** A window's panel menu and its callback, rebuilt together. */
public abstract class MenuHolder {
    public Window.Callback callback;

    public abstract Menu getPanelMenu();
}
