package unnamed;

/**
 * The location guard's stop hook, called by the monitor and the mock feeder.
 */
public interface StopCallback extends MockLocationCallback {
}
