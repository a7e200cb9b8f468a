package unnamed;

/** Whether a view follows the registry's state, and its registration. */
public final class AppCheckState {
	public boolean enabled;
	public InitCallback initCallback;
	public Object target;

	public static void notifyState(Object target, int state) {
	}
}
