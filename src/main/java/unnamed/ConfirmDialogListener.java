package unnamed;

/** A guard screen's timed offer, taken: runs once the rewarded ad is earned. */
public interface ConfirmDialogListener {
    void onConfirm();
}
