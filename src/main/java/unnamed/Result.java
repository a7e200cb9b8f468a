/*
 * Holds an optional failure and a cancelled flag. The two shared ABSENT instances are created only
 * when FutureState.captureCauses is false; otherwise both stay null.
 */
package unnamed;

public final class Result {
	public static Result ABSENT;
	public static Result ABSENT_FLAGGED;
	public final boolean cancelled;
	public final Throwable failure;

	static {
		if (FutureState.captureCauses) {
			ABSENT = null;
			ABSENT_FLAGGED = null;
		} else {
			ABSENT = new Result(null, false);
			ABSENT_FLAGGED = new Result(null, true);
		}
	}

	public Result(Throwable th, boolean z) {
		this.cancelled = z;
		this.failure = th;
	}
}
