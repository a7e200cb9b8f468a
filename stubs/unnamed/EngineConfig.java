package unnamed;

/** Stand-in for a JavaScript engine's service (not served here). */
public final class EngineConfig {
}
