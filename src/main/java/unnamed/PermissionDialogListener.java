package unnamed;

/**
 * Told when the user agrees in a PermissionDialog, so that the permission is asked for.
 */
public interface PermissionDialogListener {
    void onRequestPermission();
}
