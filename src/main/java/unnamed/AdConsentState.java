package unnamed;

/** The ads consent state that DispatchRunnable3's ad start reads. */
public final class AdConsentState {
    public static boolean webProvider;
    public Object viewProvider;
    public boolean sessionProvider;
}
