package unnamed;

/** Combines a dispatcher and a job into one run context. */
public final class ContextOps {
    public static Object[] plus(Object dispatcher, Object job) {
        return new Object[] {dispatcher, job};
    }
}
