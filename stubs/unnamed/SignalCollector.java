package unnamed;

/** Ads SDK signal collector. */
public interface SignalCollector {
}
