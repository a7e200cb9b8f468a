package unnamed;

import android.view.Window;

import androidx.appcompat.widget.Toolbar;

/**
 * A toolbar action bar's menu host: its decor toolbar and the window callback it reports to.
 */
public final class ToolbarMenuHost {
    public static final class DecorToolbar {
        public final Toolbar toolbarView;

        public DecorToolbar(Toolbar toolbarView) {
            this.toolbarView = toolbarView;
        }
    }

    public final DecorToolbar decorToolbar;
    public final Window.Callback windowCallback;

    public ToolbarMenuHost(Toolbar toolbar, Window.Callback windowCallback) {
        this.decorToolbar = new DecorToolbar(toolbar);
        this.windowCallback = windowCallback;
    }
}
