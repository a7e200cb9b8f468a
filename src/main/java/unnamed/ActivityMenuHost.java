package unnamed;

import android.view.Window;

/** Passes menu items on to the activity's window callback. */
public final class ActivityMenuHost {
    public final Window.Callback callback;

    public ActivityMenuHost(Window.Callback callback) {
        this.callback = callback;
    }
}
