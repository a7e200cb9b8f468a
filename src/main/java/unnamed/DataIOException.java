/*
 * Passes a message, an IOException cause, and expected and actual values unchanged to
 * DataException.
 */
package unnamed;

import java.io.IOException;

final public class DataIOException extends DataException {

    public DataIOException(final String explanationOfFailure, final IOException cause, final int expected, final int actual) {
        super(explanationOfFailure, cause, expected, actual);
    }
}
