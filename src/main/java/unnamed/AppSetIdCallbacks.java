package unnamed;

/** Told when a message task completes. */
public interface AppSetIdCallbacks {
    void onComplete(Object result);

    /** The app-set-id role (TaskRunnable kind 24): the id, or the failure fetching it. */
    void onSuccess(Object id);

    void onFailure(Exception e);
}
