package unnamed;

/** The dispatcher a work runner runs on. */
public final class DispatcherContext {
}
