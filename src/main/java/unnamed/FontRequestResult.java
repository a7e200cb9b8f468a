package unnamed;

/** The font provider found for emoji. */
public final class FontRequestResult {
    public final Object provider;

    public FontRequestResult(Object provider) {
        this.provider = provider;
    }
}
