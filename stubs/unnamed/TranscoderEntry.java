package unnamed;

/**
 * Stand-in for an internal of Glide, the image library (not served here).
 * A registered transcoder with the classes it goes from and to.
 */
public final class TranscoderEntry {
    public final Class fromClass;
    public final Class toClass;
    public final Transcoder transcoder;

    public TranscoderEntry(Class fromClass, Class toClass, Transcoder transcoder) {
        this.fromClass = fromClass;
        this.toClass = toClass;
        this.transcoder = transcoder;
    }
}
