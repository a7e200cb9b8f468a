package unnamed;

/**
 * A request that was refused; code tells why.
 */
public final class RequestException extends RuntimeException {
    public final int code;

    public RequestException(int code) {
        super("Request failed with code " + code);
        this.code = code;
    }
}
