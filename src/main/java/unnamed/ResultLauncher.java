/*
 * Wraps another ActivityResultLauncher and forwards launch, unregister and getContract to it
 * unchanged, so each call acts on the wrapped launcher's own registration.
 */
package unnamed;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.app.ActivityOptionsCompat;

/**
 * ActivityResultLauncher under the name the screens use.
 */
public final class ResultLauncher extends ActivityResultLauncher {
    /**
     * The wrapper keeps no state of its own; every call goes to this launcher.
     */
    public final ActivityResultLauncher launcher;

    public ResultLauncher(ActivityResultLauncher launcher) {
        this.launcher = launcher;
    }

    @Override
    public void launch(Object input, ActivityOptionsCompat options) {
        launcher.launch(input, options);
    }

    @Override
    public void unregister() {
        launcher.unregister();
    }

    @Override
    public androidx.activity.result.contract.ActivityResultContract getContract() {
        return launcher.getContract();
    }
}
