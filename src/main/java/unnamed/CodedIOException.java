/*
 * IOException carrying an integer error code. The no-argument constructor fixes the code at 2008,
 * and the others take the code alongside a message, a cause or both.
 */
package unnamed;

import java.io.IOException;

public class CodedIOException extends IOException {
    public final int errorCode;

    public CodedIOException() {
        this.errorCode = 2008;
    }

    public CodedIOException(String str, int i) {
        super(str);
        this.errorCode = i;
    }

    public CodedIOException(int i, Exception exc) {
        super(exc);
        this.errorCode = i;
    }

    public CodedIOException(String str, Exception exc, int i) {
        super(str, exc);
        this.errorCode = i;
    }
}
