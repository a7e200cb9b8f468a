package unnamed;

/** Told when a task fails (Play services' OnFailureListener). */
public interface FailureListener {
    void onFailure(Exception e);
}
