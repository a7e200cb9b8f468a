package unnamed;

/**
 * Stand-in for an internal of ExoPlayer inside Google Mobile Ads (not served here).
 * A video renderer's events.
 */
public interface RendererListener {
    void dispatchCallback();

    void notifyRenderedFrame();

    void onRendererUpdate();
}
