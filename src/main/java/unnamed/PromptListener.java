package unnamed;

/** Closes an AdDialog once its ad is done (MicActivity's dialogs). */
public interface PromptListener extends AdDialog.Helper {
    @Override
    default void dismiss(AdDialog dialog) {
        dialog.dismiss();
    }
}
