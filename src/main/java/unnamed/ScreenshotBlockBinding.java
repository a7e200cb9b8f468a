/*
 * Holds the screenshot screen's views as final fields, each set once from the matching constructor
 * argument. The constructor does no lookup and no null check, so its caller must pass the inflated
 * views. The screen's listeners read these fields: ScreenshotClickListener hides the info card and
 * toggles the two switches, and ScreenshotCheckListener reacts when either switch changes.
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
 * The view binding of the screenshot screen (activity_screenshot_block).
 */
public final class ScreenshotBlockBinding {
    public final LinearLayout root;
    public final AppBarLayout appBarLayout;
    public final MaterialButton selectAppsButton;
    public final ImageView activateGradientImage;
    public final FrameLayout adLayout;
    /**
     * infoLayout is the card that ScreenshotClickListener kind 1 hides; the other two hold the
     * whitelist and watermark rows.
     */
    public final LinearLayout infoLayout, activeWhitelistLayout, watermarkLayout;
    /**
     * ScreenshotClickListener toggles these only while isEnabled() is true, so disabling a switch
     * also stops the click path from flipping it.
     */
    public final SwitchMaterial activeWhitelistSwitch, watermarkSwitch;
    public final MaterialToolbar toolbar;
    public final TextView activateText, activeWhitelistText, watermarkText;

    /**
     * Arguments map one to one onto fields in order; swapping two arguments of the same view type
     * still compiles but binds the wrong views.
     */
    public ScreenshotBlockBinding(LinearLayout root, AppBarLayout appBarLayout, MaterialButton selectAppsButton,
                                  ImageView activateGradientImage, FrameLayout adLayout, LinearLayout infoLayout,
                                  LinearLayout activeWhitelistLayout, LinearLayout watermarkLayout,
                                  SwitchMaterial activeWhitelistSwitch, SwitchMaterial watermarkSwitch,
                                  MaterialToolbar toolbar, TextView activateText, TextView activeWhitelistText,
                                  TextView watermarkText) {
        this.root = root;
        this.appBarLayout = appBarLayout;
        this.selectAppsButton = selectAppsButton;
        this.activateGradientImage = activateGradientImage;
        this.adLayout = adLayout;
        this.infoLayout = infoLayout;
        this.activeWhitelistLayout = activeWhitelistLayout;
        this.watermarkLayout = watermarkLayout;
        this.activeWhitelistSwitch = activeWhitelistSwitch;
        this.watermarkSwitch = watermarkSwitch;
        this.toolbar = toolbar;
        this.activateText = activateText;
        this.activeWhitelistText = activeWhitelistText;
        this.watermarkText = watermarkText;
    }
}
