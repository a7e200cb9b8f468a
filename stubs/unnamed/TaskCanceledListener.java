package unnamed;

/** Told when a task is cancelled (Play services' OnCanceledListener). */
public interface TaskCanceledListener {
    void onFailureLatch();
}
