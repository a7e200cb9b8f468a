package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * The view-binding lookup (ViewBindings.findChildViewById) under the names the screens call: the
 * view with the id below one of the root's children, or null.
 */
public final class ViewBinder {

    public static View findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            View view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    public static View findChildView(View rootView, int id) {
        return findChildViewById(rootView, id);
    }

    public static View findChildById(View rootView, int id) {
        return findChildViewById(rootView, id);
    }
}
