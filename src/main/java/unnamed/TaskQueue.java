package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * A queue that runs posted tasks on its looper.
 */
public class TaskQueue {
    public final Handler handler;

    public TaskQueue(Looper looper) {
        this.handler = new Handler(looper);
    }

    public void post(Runnable task) {
        handler.post(task);
    }
}
