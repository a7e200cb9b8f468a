package unnamed;

/** Extras sent beside results. */
public final class ResultExtras {
}
