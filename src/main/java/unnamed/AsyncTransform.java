package unnamed;

/** Turns a result into a future. */
public interface AsyncTransform {
    FutureResult buildFuture(Object result);
}
