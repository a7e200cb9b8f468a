package unnamed;

/**
 * Stand-in for the Play services tasks' success listener.
 */
public interface ResolutionCallback {
    void onResolution(Object result);
}
