package unnamed;

/** An engine failed to load. */
public final class LoadException extends Exception {
	public LoadException(Throwable cause) {
		super(cause);
	}
}
