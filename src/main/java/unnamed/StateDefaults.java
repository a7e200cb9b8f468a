package unnamed;

/** The shared initial state that MultiRoleWrapper kind 19 copies. */
public final class StateDefaults {
	public static final MultiRoleWrapper initial = new MultiRoleWrapper(19, new StateSet(), new long[10]);
}
