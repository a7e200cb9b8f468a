/*
 * Sets the check state of the navigation view's currently checked item, and does nothing when the
 * view or that item is null.
 */
package unnamed;

import com.google.android.material.navigation.NavigationView;

/** Marks the main screen's drawer items checked. */
public final class NavigationHelper {
    public void apply(NavigationView drawer, NavigationView navigation, boolean checked) {
        if (navigation != null && navigation.getCheckedItem() != null) navigation.getCheckedItem().setChecked(checked);
    }
}
