package unnamed;

/**
 * A guard object that the screens hold and check before reading their preferences.
 */
public final class FirewallConfig {
    public final int kind;

    public FirewallConfig(int kind) {
        this.kind = kind;
    }
}
