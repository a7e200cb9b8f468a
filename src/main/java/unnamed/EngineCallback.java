package unnamed;

/** Told that a script engine is unavailable, that a step failed, or that signals are ready to dispatch. */
public interface EngineCallback {
    void onEngineUnavailable();

    void onFailure(Throwable error);

    void dispatchCallbacks(Object signals);
}
