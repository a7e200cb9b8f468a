package unnamed;

/**
 * The result of a scan by its code (0 = succeeded).
 */
public final class ScanEvent {
    public final int resultCode;

    public ScanEvent(int resultCode) {
        this.resultCode = resultCode;
    }
}
