package unnamed;

/** An unchecked wrapper of a failure's cause. */
public final class ChainedError extends RuntimeException {
	public ChainedError(Throwable cause) {
		super(cause);
	}
}
