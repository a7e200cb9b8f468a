package unnamed;

import java.io.IOException;

/** Stand-in for an image header parser's end-of-input error (not served here). */
public final class EndOfInputException extends IOException {

    public EndOfInputException() {
        super("Unexpectedly reached end of a file");
    }
}
