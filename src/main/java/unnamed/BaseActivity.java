/*
 * Adds alias methods over AppCompatActivity so screens can reach the delegate, fragment manager,
 * back dispatcher, action bar and result launchers under several names, each alias only
 * forwarding. The five toolbar setters all call setSupportActionBar, and both launcher methods end
 * in registerForActivityResult.
 */
package unnamed;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

/**
 * AppCompatActivity under the name the screens use, with its members under the names they call.
 */
public class BaseActivity extends AppCompatActivity {

    public AppCompatDelegate getCompatDelegate() {
        return getDelegate();
    }

    public AppCompatDelegate getAppDelegate() {
        return getDelegate();
    }

    public FragmentManager getFragmentManagerCompat() {
        return getSupportFragmentManager();
    }

    public BackDispatcher getBackDispatcher() {
        // Builds a new wrapper on each call; every wrapper shares the activity's single
        // dispatcher.
        return new BackDispatcher(getOnBackPressedDispatcher());
    }

    public void dispatchBack() {
        onBackPressed();
    }

    /** The action bar, or null when the screen has none. */
    public ActionBarHelper getCompatActionBar() {
        ActionBar actionBar = getSupportActionBar();
        // A screen without an action bar gets null here rather than a helper around null.
        return actionBar == null ? null : new ActionBarHelper(this, actionBar);
    }

    public ActionBarHelper getActionBarHelper() {
        return getCompatActionBar();
    }

    public ActionBarHelper getNavigator() {
        // Unlike getCompatActionBar, this wraps the action bar even when it is null, so the helper
        // may hold null.
        return new ActionBarHelper(this, getSupportActionBar());
    }

    public void setToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }

    public void setActionBarToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }

    public void setActionToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }

    public void setSupportActionBar2(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }

    public void setSupportToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }

    /** registerForActivityResult with its arguments the other way round. */
    public ResultLauncher registerForResult(ActivityResultCallback callback, ActivityResultContract contract) {
        // Swaps the arguments into the order the framework expects, contract first and then
        // callback, and wraps the launcher it returns. As with the framework call, this must run
        // before the activity is started.
        return new ResultLauncher(registerForActivityResult(contract, callback));
    }

    public ResultLauncher registerLauncher(ActivityResultCallback callback, ActivityResultContract contract) {
        return registerForResult(callback, contract);
    }
}
