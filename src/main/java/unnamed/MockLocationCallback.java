package unnamed;

/**
 * Told by MockLocationManager's feeder when the test provider refuses the chosen point.
 */
public interface MockLocationCallback {
    void stopFromCallback();
}
