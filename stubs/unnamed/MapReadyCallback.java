package unnamed;

/** Stand-in for Google Maps' OnMapReadyCallback as the remote delegate takes it (Maps is not served here). */
public interface MapReadyCallback {
    void onMapReady(Object map);
}
