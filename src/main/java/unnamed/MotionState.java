package unnamed;

/** A spring's position and velocity after a step. */
public final class MotionState {
    public float value;
    public float velocity;
}
