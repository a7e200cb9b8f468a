package unnamed;

import com.google.android.material.navigation.NavigationView;

/**
 * NavigationView.OnNavigationItemSelectedListener under the name the screens use.
 */
public interface NavigationItemListener extends NavigationView.OnNavigationItemSelectedListener {
}
