package unnamed;

/** A timed feature's activation once its ad offer is taken (MicPermissionListener's name). */
public interface ConfirmationCallback {
    void onActivate();
}
