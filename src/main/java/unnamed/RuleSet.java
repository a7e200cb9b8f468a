package unnamed;

/**
 * A set of rules by its kind.
 */
public final class RuleSet {
    public final int kind;

    public RuleSet(int kind) {
        this.kind = kind;
    }
}
