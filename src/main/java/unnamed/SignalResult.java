package unnamed;

/** A collected ad signal. */
public final class SignalResult {
}
