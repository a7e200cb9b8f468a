/*
 * Moves a unit-mass damped spring forward with fixed 1 ms semi-implicit Euler steps rather than a
 * closed-form solution.
 */
package unnamed;

/** A damped spring towards finalPosition (dynamic-animation's SpringForce). */
public final class SpringModel {
    public double finalPosition;
    public double stiffness = 1500.0;
    public double dampingRatio = 0.5;
    public float velocityThreshold = 1.0f;
    public float valueThreshold = 0.01f;

    /** One step of deltaT ms, integrated in 1 ms slices. */
    public MotionState updateValues(float value, float velocity, long deltaT) {
        double x = value - finalPosition, v = velocity;
        // The damping coefficient is c = 2·ratio·√stiffness; with the defaults, 2·0.5·√1500 ≈
        // 38.7.
        double c = 2.0 * dampingRatio * Math.sqrt(stiffness);
        // At most 10000 slices (10 s) run per call; a deltaT of zero or less returns the input
        // value and velocity unchanged.
        for (long t = 0; t < Math.min(deltaT, 10000L); t++) {
            // Velocity is updated first, and the new velocity then moves x.
            v += (-stiffness * x - c * v) * 0.001;
            x += v * 0.001;
        }
        MotionState state = new MotionState();
        state.value = (float) (x + finalPosition);
        state.velocity = (float) v;
        return state;
    }
}
