package unnamed;

/**
 * Told when a MessageDialog is cancelled.
 */
public interface CancelListener {
    void onCancel();
}
