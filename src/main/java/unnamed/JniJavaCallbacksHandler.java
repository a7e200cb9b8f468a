package unnamed;

/** Native callback handler. */
public final class JniJavaCallbacksHandler {
}
