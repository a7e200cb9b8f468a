package unnamed;

import android.content.Context;

/** Play services client task source; there are no Play services here, so its task fails. */
public final class TaskProvider {
	public final Context context;
	public final ConfigDefaults defaults;

	public TaskProvider(Context context, ConfigDefaults defaults) {
		this.context = context;
		this.defaults = defaults;
	}

	public PendingTask getTask() {
		return PendingTask.forException(new UnsupportedOperationException("no Play services"));
	}
}
