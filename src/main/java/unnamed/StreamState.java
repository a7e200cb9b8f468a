package unnamed;

import java.io.IOException;

/** A stream's pending read failure. */
public final class StreamState {
	public IOException exception;
}
