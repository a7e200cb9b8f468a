package unnamed;

/**
 * Stand-in for an internal of Google Mobile Ads (not served here).
 * Told when a web page (an ad inspector's validator) has loaded.
 */
public interface PageLoadListener {
    void onValidatorLoaded(String source, int code, String detail, boolean flag);
}
