package unnamed;

import java.util.concurrent.Executor;

/** Executors for task steps. */
public final class ExecutorConfig {
	public static final Executor directExecutor = Runnable::run;
}
