package unnamed;

import android.content.Context;

/**
 * Stand-in for the Remote Config component: holds the app's one FirebaseConfig.
 */
public final class FirebaseProvider {
    public final FirebaseConfig config;

    public FirebaseProvider(Context context) {
        config = new FirebaseConfig(context);
    }

    public FirebaseConfig getConfig() {
        return config;
    }
}
