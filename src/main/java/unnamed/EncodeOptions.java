package unnamed;

/** Options of an image encode. */
public final class EncodeOptions {
}
