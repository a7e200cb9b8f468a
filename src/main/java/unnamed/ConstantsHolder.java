package unnamed;

/**
 * Holds nothing: the messaging service builds two (20 and 21) and only checks them for null.
 */
public final class ConstantsHolder {
    public final int kind;

    public ConstantsHolder(int kind) {
        this.kind = kind;
    }
}
