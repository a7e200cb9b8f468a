package unnamed;

/**
 * Stand-in for an internal of Glide, the image library (not served here).
 * Hands the resource on unchanged.
 */
public final class IdentityTranscoder implements Transcoder {
    public static final IdentityTranscoder INSTANCE = new IdentityTranscoder();

    @Override
    public Object transcode(Object resource) {
        return resource;
    }
}
