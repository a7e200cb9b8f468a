package unnamed;

/** Stand-in for a library internal under its lost name (a view helper): only the members TaskRunnable uses. */
public final class PreferenceUtils {
    public static void apply(android.view.View view, int importance) {
        androidx.core.view.ViewCompat.setImportantForAccessibility(view, importance);
    }
}
