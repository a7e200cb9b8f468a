/*
 * Dispatcher that tells its ad web view's state object that the state has changed.
 */
package unnamed;

public final class CallbackDispatcher implements Dispatcher {
    public final int caseId;
    public final AdWebViewApi owner;

    public CallbackDispatcher(AdWebViewApi adWebView, int caseId) {
        this.caseId = caseId;
        this.owner = adWebView;
    }

    @Override
    public final void dispatch() {
        // Every case, default included, does the same thing: if the owner currently has an ad
        // state, notifyStateChanged is called on it, and with no ad state nothing happens. caseId
        // therefore does not change the outcome.
        switch (this.caseId) {
            case 0:
                if (this.owner.getAdState() != null) {
                    this.owner.getAdState().notifyStateChanged();
                }
                break;
            case 1:
                if (this.owner.getAdState() != null) {
                    this.owner.getAdState().notifyStateChanged();
                }
                break;
            case 2:
                if (this.owner.getAdState() != null) {
                    this.owner.getAdState().notifyStateChanged();
                }
                break;
            default:
                if (this.owner.getAdState() != null) {
                    this.owner.getAdState().notifyStateChanged();
                    return;
                }
                break;
        }
    }
}
