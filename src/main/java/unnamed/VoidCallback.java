package unnamed;

/** A callback told when a void result arrives. */
public interface VoidCallback {
    void onVoidResult(Object result);
}
