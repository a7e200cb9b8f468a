package unnamed;

/**
 * Stand-in for an internal of Google Mobile Ads (not served here).
 * The ads request configuration; -1 means unset.
 */
public final class AdRequestConfig {
    public int value = -1;
}
