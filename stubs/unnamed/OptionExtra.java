package unnamed;

/** Stand-in for an image loader's option internals (not served here): only the members ServiceDispatcher calls. */
public final class OptionExtra {
}
