package unnamed;

/** Turns a resource of one class into another. */
public interface Transcoder {
    Object transcode(Object resource);
}
