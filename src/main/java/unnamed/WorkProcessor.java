package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * WorkManager's processor state as DispatchRunnable3 (16 and its default) reads it: the running
 * work by id, the tokens waiting on each id and the listeners told when a run ends.
 */
public final class WorkProcessor {
    /** The work task executor's main-thread side. */
    public static final class TaskExecutors {
        public Executor mainThreadExecutor = new MainExecutor();
    }

    public final Object lock = new Object();
    public final ArrayList listeners = new ArrayList();
    public final Map runners = new HashMap();
    public final Map workTokens = new HashMap();
    public final TaskExecutors taskExecutor = new TaskExecutors();
    public Context context;
    public Object configuration;
    public DatabaseHandle database;

    public Object findRunner(String id) {
        return runners.get(id);
    }

    public void removeRunner(String id) {
        runners.remove(id);
    }

    public boolean isEnqueued(String id) {
        return workTokens.containsKey(id);
    }

    public void rejectWork(WorkId id) {
        for (Object listener : listeners) {
            ((WorkCompletionListener) listener).onWorkFinished(id, false);
        }
    }
}
