package unnamed;

/**
 * Stand-in for Firebase Crashlytics' report controller (not served here): once settings arrive it
 * is prepared, its reports are sent on the background executor (there is no server, so sending
 * does nothing) and its completion is set.
 */
public final class ReportController {
    public final Reporter reporter = new Reporter();
    public final Executors executors = new Executors();
    public final Completion completion = new Completion();
    public boolean prepared;

    public static void prepare(ReportController controller) {
        controller.prepared = true;
    }

    public static final class Reporter {
        public void send(Object settings, WorkerExecutor executor) {
        }
    }

    public static final class Executors {
        public WorkerExecutor background = Runnable::run;
    }

    public static final class Completion {
        public final TaskSource source = new TaskSource();

        public boolean trySetResult(Object result) {
            if (source.task.complete) {
                return false;
            }
            source.setResult(result);
            return true;
        }
    }
}
