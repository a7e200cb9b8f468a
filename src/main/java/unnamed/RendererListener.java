package unnamed;

/**
 * A video renderer's events.
 */
public interface RendererListener {
    void dispatchCallback();

    void notifyRenderedFrame();

    void onRendererUpdate();
}
