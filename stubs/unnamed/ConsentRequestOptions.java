package unnamed;

/**
 * Stand-in for the consent SDK's (UMP) request parameters.
 */
public final class ConsentRequestOptions {
    public final int kind;

    public ConsentRequestOptions(int kind) {
        this.kind = kind;
    }
}
