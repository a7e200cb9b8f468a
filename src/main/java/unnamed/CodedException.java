/*
 * Exception that carries an integer code; the cause-taking constructor always sets code 6. When
 * fillInStackTrace is called while the code is 7, it empties the stack trace instead of recording
 * the current call stack.
 */
package unnamed;

public final class CodedException extends Exception {

    public final int code;

    public CodedException(String str, int i) {
        super(str);
        this.code = i;
    }

    public CodedException(String str, Throwable th) {
        super(str, th);
        this.code = 6;
    }

    public CodedException(int i) {
        this.code = i;
    }

    private final Throwable clearStackTrace() {
        synchronized (this) {
            setStackTrace(new StackTraceElement[0]);
        }
        return this;
    }

    @Override
    public final Throwable fillInStackTrace() {
        switch (this.code) {
            case 7:
                clearStackTrace();
                return this;
            default:
                return super.fillInStackTrace();
        }
    }
}
