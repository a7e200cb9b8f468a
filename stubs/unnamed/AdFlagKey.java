package unnamed;

/** The name of an ads SDK flag. */
public final class AdFlagKey {
    public final String name;

    public AdFlagKey(String name) {
        this.name = name;
    }
}
