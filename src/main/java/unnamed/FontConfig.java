package unnamed;

/** The emoji font request of the emoji font loader. */
public final class FontConfig {
}
