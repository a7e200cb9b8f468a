package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/** AndroidX core's ActivityRecreator state (the reflected relaunch of API 26/27); nothing is reflected here, so the fields stay null and recreate() is used. */
public final class ActivityRecreator {
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static Method method;
    public static Field resumeField;
    public static Field pauseField;
    public static Field tokenField;
    public static Field mainThreadField;
}
