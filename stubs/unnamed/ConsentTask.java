package unnamed;

import android.app.Activity;

/**
 * Stand-in for the consent SDK's (UMP) consent-information update. With no consent server the
 * update finds that no consent is required and reports success.
 */
public final class ConsentTask implements Runnable {
    public interface SuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface FailureListener {
        void onConsentInfoUpdateFailure(String error);
    }

    public final ConsentSdk sdk;
    public final Activity activity;
    public final ConsentRequestOptions options;
    public final SuccessListener onSuccess;
    public final FailureListener onFailure;
    public final int kind;

    public ConsentTask(ConsentSdk sdk, Activity activity, ConsentRequestOptions options, SuccessListener onSuccess,
                       FailureListener onFailure, int kind) {
        this.sdk = sdk;
        this.activity = activity;
        this.options = options;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((ConsentRegistry) ((ServiceProvider) sdk.consentProvider).get()).consentStatus = 1;
        activity.runOnUiThread(onSuccess::onConsentInfoUpdateSuccess);
    }
}
