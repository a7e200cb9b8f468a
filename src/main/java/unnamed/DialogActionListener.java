package unnamed;

/** Closes an AdDialog once its ad is done. */
public interface DialogActionListener extends AdDialog.Helper {
    @Override
    default void dismiss(AdDialog dialog) {
        dialog.dismiss();
    }
}
