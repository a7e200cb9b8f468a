package unnamed;

/** Stand-in for a Play services callback context (not served here). */
public final class CallbackContext {
}
