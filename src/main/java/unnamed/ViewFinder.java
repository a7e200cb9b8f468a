package unnamed;

import android.view.View;

/**
 * The view-binding lookup (ViewBinder.findChildViewById) under another name the screens call.
 */
public final class ViewFinder {

    public static View find(View rootView, int id) {
        return ViewBinder.findChildViewById(rootView, id);
    }
}
