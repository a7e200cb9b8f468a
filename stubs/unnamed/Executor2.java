package unnamed;

/**
 * Stand-in for an internal of ExoPlayer inside Google Mobile Ads (not served here).
 * A video renderer's event dispatcher: the handler its events go to.
 */
public final class Executor2 {
    public final Object handler;

    public Executor2(Object handler) {
        this.handler = handler;
    }
}
