package unnamed;

/** Stand-in for a JavaScript engine's handle (not served here). */
public interface EngineHandle {
    void release();
}
