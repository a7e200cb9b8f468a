package unnamed;

/** An error raised by kind. */
public class TypedException extends RuntimeException {
    public final int kind;

    public TypedException(int kind, byte marker) {
        this.kind = kind;
    }
}
