package unnamed;

/** Ads SDK bridge session held by TaggedHandler kind 18. */
public final class BridgeSession {
}
