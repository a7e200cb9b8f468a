package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

/** Stand-in for a Firebase Crashlytics internal (not served here): only the members SettingsFetcher calls. */
public final class ExecutorWrapper implements Executor {
    public final ExecutorService delegate;

    public ExecutorWrapper(ExecutorService delegate) {
        this.delegate = delegate;
    }

    @Override
    public void execute(Runnable command) {
        delegate.execute(command);
    }
}
