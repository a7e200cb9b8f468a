package unnamed;

/**
 * Stand-in for Play in-app update's InstallException with its error code.
 */
public final class ReviewException extends Exception {
    public final int errorCode;

    public ReviewException(int errorCode) {
        super("Install Error(" + errorCode + ")");
        this.errorCode = errorCode;
    }
}
