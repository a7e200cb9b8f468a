package unnamed;

/**
 * Settles a side sheet to its target state frame by frame (DispatchRunnable2 kind 6).
 */
public final class SettleTracker {
    public final SideSheetBehavior behavior;
    public final android.view.View view;
    public int targetState;
    public boolean settlePosted;

    public SettleTracker(SideSheetBehavior behavior, android.view.View view) {
        this.behavior = behavior;
        this.view = view;
    }

    public void settleTo(int state) {
        targetState = state;
        if (!settlePosted) {
            view.postOnAnimation(new DispatchRunnable2(6, this));
            settlePosted = true;
        }
    }
}
