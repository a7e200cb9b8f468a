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
}
