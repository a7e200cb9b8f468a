/*
 * Two groups of static helpers. The first is a child-view lookup, and every alias method delegates
 * to findChildViewById. The second wraps starting and stopping a foreground service, and the start
 * aliases pass the service type only on API 29 and above.
 */
package unnamed;

import android.app.Notification;
import android.app.Service;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

/**
 * The view-binding lookup (ViewBindings.findChildViewById) under the names the screens call: the
 * view with the id below one of the root's children, or null. Also ServiceCompat's foreground calls.
 */
public final class ViewBinder {

    public static View findChildViewById(View rootView, int id) {
        // A plain View has no children, so a root that is not a ViewGroup yields null without any
        // search.
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        // Searches each direct child's subtree in order and returns the first match; the root
        // itself is never matched, even if it carries the id.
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

    public static View findChild(View rootView, int id) {
        return findChildViewById(rootView, id);
    }

    public static void startForeground(Service service, int id, Notification notification, int type) {
        // The startForeground overload that takes a service type exists from API 29; on earlier
        // versions the type is dropped.
        if (Build.VERSION.SDK_INT >= 29) {
            service.startForeground(id, notification, type);
        } else {
            service.startForeground(id, notification);
        }
    }

    public static void startForegroundCompat(Service service, int id, Notification notification, int type) {
        startForeground(service, id, notification, type);
    }

    public static void stopForeground(Service service) {
        service.stopForeground(Service.STOP_FOREGROUND_REMOVE);
    }

    public static void stopForegroundCompat(Service service) {
        stopForeground(service);
    }
}
