package unnamed;

/**
 * The answer to a consent-information update, success or failure: the consent request is no
 * longer loading and the consent step's ready callback runs, so the screen goes on.
 */
public final class CallbackPair implements ConsentTask.SuccessListener, ConsentTask.FailureListener {
    public final ConsentManager consent;
    public final Object navigation;

    public CallbackPair(ConsentManager consent, Object navigation) {
        this.consent = consent;
        this.navigation = navigation;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        consent.loading = false;
        ((Runnable) consent.readyCallback).run();
    }

    @Override
    public void onConsentInfoUpdateFailure(String error) {
        onConsentInfoUpdateSuccess();
    }
}
