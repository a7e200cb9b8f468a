package unnamed;

/**
 * An adapter that holds resources (a native ad) to release when its screen closes.
 */
public interface AdapterListener {
    void onDestroy();
}
