package unnamed;

/** Gets an activity result, here a map of permission to granted flag. */
public interface ResultConsumer {
    void onResult(Object result);
}
