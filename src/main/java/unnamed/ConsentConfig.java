package unnamed;

/** Stored consent information and its preferences. */
public final class ConsentConfig {
    public ConsentPrefs store;
    public boolean consentInfo;

    public boolean hasConsentInfo() {
        return consentInfo;
    }
}
