/*
 * Routes state callbacks to four collaborators. Load and click events go to the AdContentSource,
 * open goes to the AdRequestConfig, and close and show failure go to the AdEventListener. Start,
 * result and completion go to the ResultHandler. No method reads its CallbackContext argument, and
 * load failure, init failure, initialization and metadata changes are ignored.
 */
package unnamed;

public final class ServiceStateListener extends StateCallbackBase {
    public final AdContentSource uiController;
    public final AdRequestConfig stateController;
    public final AdEventListener playerController;
    public final ResultHandler resultHandler;

    public ServiceStateListener(ServiceContext serviceContext, AdContentSource contentSource, AdRequestConfig config, AdEventListener listener, ResultHandler handler) {
        this.uiController = contentSource;
        this.stateController = config;
        this.playerController = listener;
        this.resultHandler = handler;
    }

    @Override // unnamed.StateCallbackBase
    public final void onClosed(CallbackContext context) {
        this.playerController.onAdClosed();
    }

    @Override // unnamed.StateCallbackBase
    public final void onResult(CallbackContext context, MediaResult result) {
        this.resultHandler.handleResult(result);
    }

    @Override // unnamed.StateCallbackBase
    public final void onLoaded(CallbackContext context) {
        // Loading is reported as event code 4 rather than through a dedicated method.
        this.uiController.notifyEvent(4);
    }

    @Override // unnamed.StateCallbackBase
    public final void onCompleted(CallbackContext context) {
        // Completion passes null to handleResult, so handleResult receives null here and a real
        // MediaResult from onResult.
        this.resultHandler.handleResult(null);
    }

    @Override // unnamed.StateCallbackBase
    public final void onOpened(CallbackContext context) {
        this.stateController.onAdOpened();
    }

    /**
     * Load failures are dropped, including their int argument.
     */
    @Override // unnamed.StateCallbackBase
    public final void onLoadFailed(CallbackContext context, int progress) {
    }

    @Override // unnamed.StateCallbackBase
    public final void onClicked(CallbackContext context) {
        this.uiController.onAdClicked();
    }

    @Override // unnamed.StateCallbackBase
    public final void onInitFailed(CallbackContext context, int index) {
    }

    @Override // unnamed.StateCallbackBase
    public final void onShowFailed(CallbackContext context) {
        // Show failures are reported only as StatusCode.SHOW_ERROR, with no further detail taken
        // from the context.
        this.playerController.onAdFailed(StatusCode.SHOW_ERROR);
    }

    @Override // unnamed.StateCallbackBase
    public final void onInitialized(CallbackContext context) {
    }

    @Override // unnamed.StateCallbackBase
    public final void onStarted(CallbackContext context) {
        // Start goes to the same ResultHandler that later receives the result or the null
        // completion.
        this.resultHandler.onStarted();
    }

    @Override // unnamed.StateCallbackBase
    public final void onMetadataChanged(CallbackContext context) {
    }
}
