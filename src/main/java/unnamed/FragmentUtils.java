/*
 * Reports that a fragment is being reused with a previous ID. A warning object is built with a
 * descriptive message, then passed to logFragmentState, which touches its subject only when level
 * 3 is loggable. Afterwards the fragment's parent chain is walked, and a shared default result
 * comes back.
 */
package unnamed;

public abstract class FragmentUtils {
    public static final FragmentResult defaultResult = FragmentResult.DEFAULT;

    public static FragmentResult unwindFragments(qk0 fragment) {
        // Walks from the given fragment up through each parent until null; a null start returns
        // the default at once.
        while (fragment != null) {
            if (fragment.isAttached()) {
                fragment.getHostManager();
            }
            fragment = fragment.parent;
        }
        return defaultResult;
    }

    public static void logFragmentState(h72 fragmentState) {
        if (FragmentDebug.isLoggable(3)) {
            fragmentState.subject.getClass();
        }
    }

    public static final void warnFragmentReuse(qk0 fragment, String previousId) {
        // A null previousId fails here with NullPointerException before any message is built.
        previousId.getClass();
        logFragmentState(new FragmentReuseWarning(fragment, "Attempting to reuse fragment " + fragment + " with previous ID " + previousId));
        unwindFragments(fragment).getClass();
    }
}
