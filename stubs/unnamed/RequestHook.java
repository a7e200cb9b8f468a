package unnamed;

/**
 * Stand-in for an internal of Google Mobile Ads' signal pipeline; there is no ad service here.
 */
public interface RequestHook {
    void onRequest();
}
