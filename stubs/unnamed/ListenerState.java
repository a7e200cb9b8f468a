package unnamed;

import android.content.Context;

/**
 * Stand-in for Play Billing's BillingClient.Builder.
 */
public final class ListenerState {
    public final Context context;
    public Object pendingSettings;
    public Object listener;

    public ListenerState(Context context) {
        this.context = context;
    }

    /** Alternative billing is never enabled here. */
    public boolean isAlternative() {
        return false;
    }
}
