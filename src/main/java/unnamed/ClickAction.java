package unnamed;

/** A dialog's confirm action (ServiceDispatcher 4, 6, 7 and the default kind). */
public interface ClickAction extends ActionHandler {
    void launchPaywall();

    /** As a MessageDialog's OK. */
    default void handleAction() {
        launchPaywall();
    }
}
