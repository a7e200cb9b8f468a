package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Stand-in for the Play services tasks' main-thread executor.
 */
public final class ReviewExecutor {
    public static final Executor mainThread = new Handler(Looper.getMainLooper())::post;
}
