package unnamed;

/** The state a holder starts in. */
public final class StateMarkers {
    public static final Symbol INITIAL = new Symbol("INITIAL");
}
