package unnamed;

import android.content.Context;

/**
 * Stand-in for the consent SDK (UMP): one per process, with its consent information and the
 * executor its requests run on.
 */
public final class ConsentSdk {
    public static ConsentSdk instance;
    public final Object consentProvider;
    public final Object executor = CoroutineScopeHolder.INSTANCE;

    public ConsentSdk() {
        consentProvider = new ServiceProvider(new ConsentRegistry(this));
    }

    public static synchronized ConsentSdk from(Context context) {
        if (instance == null) {
            instance = new ConsentSdk();
        }
        return instance;
    }
}
