package unnamed;

/**
 * A dialog step's two follow-ups: set the switch, run the pending action.
 */
public interface AnimationCallback {
    void updateSwitch();

    void runPendingAction();
}
