package unnamed;

/** Stand-in for a media library's extractor (not served here). */
public interface Extractor {
}
