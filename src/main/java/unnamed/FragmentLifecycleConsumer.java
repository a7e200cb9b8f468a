/*
 * Consumer bound to a BaseActivity that turns each accepted value into a state-change call on that
 * activity's controller.
 */
package unnamed;

public final class FragmentLifecycleConsumer implements xu {
    public final int kind;
    public final BaseActivity host;

    public FragmentLifecycleConsumer(BaseActivity baseActivity, int i) {
        this.kind = i;
        this.host = baseActivity;
    }

    @Override // unnamed.xu
    public final void accept(Object obj) {
        // Both kinds make the same call and never read the accepted object. The kind value only
        // separates the two registrations.
        switch (this.kind) {
            case 0:
                // configuration changed
                this.host.controller.onStateChanged();
                return;
            default:
                // new intent received
                this.host.controller.onStateChanged();
                return;
        }
    }
}
