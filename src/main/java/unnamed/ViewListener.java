package unnamed;

/**
 * Told before a view draws, with its scroll offset.
 */
public interface ViewListener {
    void onPreDraw(int offset);
}
