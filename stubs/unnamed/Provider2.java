package unnamed;

/** Stand-in for a dependency provider of the Mobile Ads SDK (not served here). */
public interface Provider2 {
    Object get();
}
