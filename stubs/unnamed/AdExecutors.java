package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** The Ads SDK's background and calling-thread executors. */
public final class AdExecutors {
	public static final Executor background = Executors.newSingleThreadExecutor();
	public static final Executor calling = Runnable::run;
}
