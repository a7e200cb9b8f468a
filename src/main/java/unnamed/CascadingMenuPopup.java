package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

/** A cascading menu popup: its submenu hover handler and the menus it shows. */
public class CascadingMenuPopup {
    public final Handler mSubMenuHoverHandler = new Handler(Looper.getMainLooper());
    public final ArrayList<Object> mShowingMenus = new ArrayList<>();
}
