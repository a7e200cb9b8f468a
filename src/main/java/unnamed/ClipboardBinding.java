/*
 * Holds the clipboard screen's views as final fields, each stored unchanged by the constructor.
 * The constructor takes thirteen views in one fixed order. Several share a type (three
 * LinearLayouts, three ImageViews and two TextViews), so a caller that swaps two of them still
 * compiles but binds the wrong view.
 */
package unnamed;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * The view binding of the clipboard screen (activity_clipboard).
 */
public final class ClipboardBinding {
    public final LinearLayout root;
    public final AppBarLayout appBarLayout;
    public final MaterialButton selectWhitelistButton;
    /**
     * The three ImageViews are the fourth, fifth and sixth constructor arguments, in this order.
     */
    public final ImageView timeMinusButton, timePlusButton, activateGradient;
    /**
     * activeWhitelistLayout and infoLayout share their type with root and sit at constructor
     * positions seven and nine, with root first.
     */
    public final LinearLayout activeWhitelistLayout;
    public final FrameLayout adLayout;
    public final LinearLayout infoLayout;
    public final SwitchMaterial whitelistSwitch;
    public final MaterialToolbar toolbar;
    /**
     * These take the last two constructor arguments, activateText before timeText.
     */
    public final TextView activateText, timeText;

    /**
     * Each argument is stored with no null check, so a missing view only shows up when the screen
     * first reads that field.
     */
    public ClipboardBinding(LinearLayout root, AppBarLayout appBarLayout, MaterialButton selectWhitelistButton,
                            ImageView timeMinusButton, ImageView timePlusButton, ImageView activateGradient,
                            LinearLayout activeWhitelistLayout, FrameLayout adLayout, LinearLayout infoLayout,
                            SwitchMaterial whitelistSwitch, MaterialToolbar toolbar, TextView activateText,
                            TextView timeText) {
        this.root = root;
        this.appBarLayout = appBarLayout;
        this.selectWhitelistButton = selectWhitelistButton;
        this.timeMinusButton = timeMinusButton;
        this.timePlusButton = timePlusButton;
        this.activateGradient = activateGradient;
        this.activeWhitelistLayout = activeWhitelistLayout;
        this.adLayout = adLayout;
        this.infoLayout = infoLayout;
        this.whitelistSwitch = whitelistSwitch;
        this.toolbar = toolbar;
        this.activateText = activateText;
        this.timeText = timeText;
    }
}
