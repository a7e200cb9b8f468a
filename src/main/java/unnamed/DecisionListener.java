package unnamed;

/** Told when a dialog is cancelled (MicActivity's dialogs). */
public interface DecisionListener extends CancelListener {
}
