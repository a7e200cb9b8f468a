package unnamed;

/**
 * Told when an overlay or dialog step is dismissed.
 */
public interface OverlayListener {
    void dismissView();
}
