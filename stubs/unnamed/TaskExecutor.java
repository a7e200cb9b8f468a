package unnamed;

import java.util.concurrent.Executor;

/**
 * Stand-in for an internal of Google Mobile Ads' signal pipeline; there is no ad service here.
 */
public interface TaskExecutor extends Executor {
}
