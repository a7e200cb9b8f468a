/*
 * Runs the stored ConfigChangeAction whenever the system reports a configuration change to this
 * View; the new Configuration values themselves are ignored.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;

public final class ConfigChangeView extends View {
    public final ConfigChangeAction action;

    public ConfigChangeView(ConfigChangeAction action, Context context) {
        super(context);
        this.action = action;
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        this.action.run();
    }
}
