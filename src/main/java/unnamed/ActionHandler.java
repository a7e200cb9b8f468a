package unnamed;

/**
 * A MessageDialog's OK as DelegatingHandler and ConfigKeys name it.
 */
public interface ActionHandler {
    void handleAction();
}
