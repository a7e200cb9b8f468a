package unnamed;

import java.io.IOException;

/**
 * Stand-in for an internal of Glide, the image library (not served here).
 * Thrown when an image header ends early.
 */
public final class EndOfDataException extends IOException {
    public EndOfDataException() {
        super("Unexpectedly reached end of a file");
    }
}
