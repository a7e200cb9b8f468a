package quavotro.antispy.managers;

import android.app.Application;
import android.content.Context;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.work.Configuration;

import quavotro.antispy.customads.AppOpenAds;

import unnamed.CrashReporter;

public class ContextManager extends Application implements Configuration.Provider {

    public static ContextManager appContext;

    /** The same application under the names its callers use. */
    public static ContextManager instance, context, u;

    /** Shows the app-open ad. */
    public AppOpenAds adController;

    /**
     * Valid only after onCreate below has stored the instance; before that appContext is null and
     * this call throws.
     */
    public static Context getAppContext() {
        return ContextManager.appContext.getApplicationContext();
    }

    public static Context getContext() {
        return getAppContext();
    }

    /** Set before onCreate too: Robolectric builds the manifest's widget receivers, which read them, in between. */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        appContext = instance = context = u = this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ContextManager.appContext = this;
        instance = context = u = this;

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        CrashReporter.getInstance();
        adController = new AppOpenAds(this);
    }

    /** WorkManager starts on first use with the default configuration. */
    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().build();
    }
}
