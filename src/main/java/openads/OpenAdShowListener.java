package openads;

/**
 * Told when the app-open ad is done: shown and closed, failed, or not available.
 */
public interface OpenAdShowListener {
    void onFinished();
}
