package adload;

/**
 * Told when an ad load is over, loaded or not.
 */
public interface AdLoadListener {
    void onAdLoadFinished(boolean loaded);
}
