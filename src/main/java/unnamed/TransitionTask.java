package unnamed;

/** A transition that is told when it ends. */
public interface TransitionTask {
    void finish();
}
