package appguard.loader;

import android.app.Activity;

/**
 * Stand-in for the app-protection library's check, which the main screen runs first: nothing is
 * protected here, so it lets the app run.
 */
public final class SecurityChecker {

    public static void check(Activity activity) {
    }
}
