package unnamed;

/** Stand-in for the consent SDK's listener (not served here). */
public interface ConsentListener {
}
