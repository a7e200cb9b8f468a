package unnamed;

/**
 * Told when a MessageDialog is cancelled.
 */
public interface CancelDialogListener extends CancelListener {
}
