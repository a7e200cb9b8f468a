package unnamed;

/**
 * Stand-in for an internal of Google Mobile Ads' signal pipeline; there is no ad service here.
 */
public enum ProbeType {
    SIGNALS, REQUEST_PARCEL
}
