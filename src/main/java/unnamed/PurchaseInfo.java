package unnamed;

/** A purchase as logged. */
public final class PurchaseInfo {
}
