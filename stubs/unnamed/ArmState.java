package unnamed;

/** Stand-in for a library internal under its lost name (Firebase Remote Config personalization): only the members TaskRunnable uses. */
public final class ArmState {
    public Object configHolder;
    public final Object armValues = new java.util.HashMap();
}
