package unnamed;

import java.io.IOException;

/**
 * Thrown when an image header ends early.
 */
public final class EndOfDataException extends IOException {
    public EndOfDataException() {
        super("Unexpectedly reached end of a file");
    }
}
