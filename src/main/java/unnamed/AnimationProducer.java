package unnamed;

import java.util.ArrayList;

/** A spring animation run by the scheduler: its value, velocity, spring and end listeners. */
public class AnimationProducer {
    public static final AnimationScheduler scheduler = new AnimationScheduler();
    public long lastFrameTime;
    public float value;
    public float velocity;
    public float pendingPosition = Float.MAX_VALUE;
    public boolean endRequested;
    public boolean running;
    public boolean startValueSet;
    public SpringModel spring = new SpringModel();
    public final ArrayList endListeners = new ArrayList();

    public static AnimationScheduler getScheduler() {
        return scheduler;
    }

    public void setPropertyValue(float value) {
        this.value = value;
    }
}
