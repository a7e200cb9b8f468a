package unnamed;

/** Hands the resource on unchanged. */
public final class IdentityTranscoder implements Transcoder {
    public static final IdentityTranscoder INSTANCE = new IdentityTranscoder();

    @Override
    public Object transcode(Object resource) {
        return resource;
    }
}
