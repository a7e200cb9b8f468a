/*
 * Runnable that calls setDelayedClose with the stored flag and timestamp when run. Kind 0 reaches
 * the web view through an AdContainer; any other kind calls an AdWebViewApi directly.
 */
package unnamed;

public final class DeferredCallTask implements Runnable
{
    public final int kind;
    public final Object target;
    public final boolean flag;
    public final long timestamp;
    
    public DeferredCallTask(final Object target, final boolean flag, final long timestamp, final int kind) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
        this.timestamp = timestamp;
    }
    
    @Override
    public final void run() {
        // The target's class must match kind, or the cast throws ClassCastException.
        switch (this.kind) {
        default: {
            ((AdWebViewApi)this.target).setDelayedClose(this.flag, this.timestamp);
            return;
        }
        case 0: {
            ((AdContainer)this.target).adWebView.setDelayedClose(this.flag, this.timestamp);
            return;
        }
        }
    }
}
