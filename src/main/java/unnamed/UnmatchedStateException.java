package unnamed;

/** A state of a type that the holder does not know. */
public final class UnmatchedStateException extends IllegalStateException {
    public final int code;

    public UnmatchedStateException(int code, byte unused) {
        super("Unexpected state, code " + code);
        this.code = code;
    }
}
