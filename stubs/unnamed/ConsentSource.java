package unnamed;

/**
 * Stand-in for an internal of Google Mobile Ads (not served here).
 * Where a consent setting came from, with its one-character code.
 */
public enum ConsentSource {
    UNSET('0'), API('1'), MANIFEST('2'), INITIALIZATION('3'), TCF('4');

    public final char code;

    ConsentSource(char code) {
        this.code = code;
    }
}
