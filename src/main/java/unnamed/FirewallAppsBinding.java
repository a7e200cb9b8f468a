/*
 * Holds the firewall apps screen's views as public final fields: a root, a chip group, an ad and a
 * content container, the list and a toolbar. The constructor only stores each reference, with no
 * lookup or null check.
 */
package unnamed;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.chip.ChipGroup;

/**
 * View binding of activity_firewall_apps.
 */
public final class FirewallAppsBinding {
    public final LinearLayout root;
    public final ChipGroup chipGroup;
    public final FrameLayout adLayout, container;
    public final RecyclerView recyclerView;
    public final MaterialToolbar toolbar;

    /**
     * adLayout and container are both FrameLayouts, so passing them in swapped order compiles
     * unnoticed.
     */
    public FirewallAppsBinding(LinearLayout root, ChipGroup chipGroup, FrameLayout adLayout, FrameLayout container,
                               RecyclerView recyclerView, MaterialToolbar toolbar) {
        this.root = root;
        this.chipGroup = chipGroup;
        this.adLayout = adLayout;
        this.container = container;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
}
