package unnamed;

/** Told when a task succeeds (Play services' OnSuccessListener). */
public interface SuccessListener {
    void onSuccess(Object result);
}
