package unnamed;

/** Stand-in for a Mobile Ads SDK signal-collection internal (not served here): only the members ServiceDispatcher calls. */
public interface UsageTimer {
    void release();
}
