package quavotro.antispy.manager;

import android.app.Application;
import android.content.Context;
import android.support.v7.app.g;

import a.a.a.a.c;
import com.crashlytics.android.a_2;

public class ContextManager extends Application {

    private static ContextManager appContext;

    /**
     * Valid only after onCreate below has stored the instance; before that appContext is null and
     * this call throws.
     */
    public static Context getAppContext() {
        return ContextManager.appContext.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ContextManager.appContext = this;

        g.l();

        c.a(this, new a_2());
    }
}
