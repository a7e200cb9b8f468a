package unnamed;

/** Stand-in for Play Billing (an immutable list of flow params) under its lost name; there is no billing service here. */
public final class ParamsList extends java.util.ArrayList {
}
