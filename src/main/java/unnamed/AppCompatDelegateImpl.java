package unnamed;

import android.view.Window;

/** The AppCompat delegate's window and its action-menu close. */
public class AppCompatDelegateImpl {
    public Window mWindow;

    public void checkCloseActionMenu(MenuBuilder menu) {
    }
}
