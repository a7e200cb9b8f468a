package unnamed;

/**
 * A MessageDialog's OK (performAction, reached through onConfirm) and Cancel.
 */
public interface DialogCallback {
    default void performAction() {
    }

    default void onConfirm() {
        performAction();
    }

    default void onCancel() {
    }
}
