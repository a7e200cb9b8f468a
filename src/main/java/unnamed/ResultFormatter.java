package unnamed;

/** Formats results. */
public final class ResultFormatter {
}
