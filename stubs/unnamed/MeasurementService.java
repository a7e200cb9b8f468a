package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * Stand-in for the Play services measurement service behind its app receiver (Play services are
 * not served here): a log, the feature-flag config and a worker that posts tasks.
 */
public class MeasurementService {
    public static final class LogChannel {
        public final int priority;

        public LogChannel(int priority) {
            this.priority = priority;
        }

        public void log(String message) {
            Log.println(priority, "Measurement", message);
        }

        public void logPair(String message, Object first, Object second) {
            log(message + ": " + first + ", " + second);
        }

        public void logTriple(String message, Object first, Object second, Object third) {
            log(message + ": " + first + ", " + second + ", " + third);
        }
    }

    public static final class Logger {
        public final LogChannel errorLog = new LogChannel(Log.ERROR);
        public final LogChannel verboseLog = new LogChannel(Log.VERBOSE);
        public final LogChannel warning = new LogChannel(Log.WARN);
    }

    public static final class Config {
        public boolean isEnabled(String appId, FeatureFlag flag) {
            return flag.defaultValue;
        }
    }

    public static final class Worker {
        public final Handler handler = new Handler(Looper.getMainLooper());

        public void post(Runnable task) {
            handler.post(task);
        }
    }

    public final Logger xmlProvider = new Logger();
    public final Config viewProvider = new Config();
    public final Worker yieldProvider = new Worker();

    public static void ensureInitialized(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    /** The app whose measurement this is (SettingsFetcher's trigger retry logs its id). */
    public String appId;

    public MeasurementService identity() {
        return this;
    }

    public String getAppId() {
        return appId;
    }
}
