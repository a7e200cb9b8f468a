package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * What a screen hears from BillingManager: the purchases it owns, billing ready or failed, and
 * purchases made or changed.
 */
public interface BillingCallbacks {
    void onPermissionsResult(ArrayList purchases);

    void onBillingReady();

    void onBillingError();

    void onPurchasesChanged(List purchases);

    /** Billing is set up: the same as onBillingReady. */
    default void handleSetupFinished() {
        onBillingReady();
    }

    default void notifyPurchases(List purchases) {
        onPurchasesChanged(purchases);
    }
}
