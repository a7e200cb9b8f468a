package unnamed;

/** A PermissionDialog's OK under the name MicPermissionListener gives it. */
public interface PromptCallback extends PermissionDialogListener {
    void onConfirm();

    @Override
    default void onRequestPermission() {
        onConfirm();
    }
}
