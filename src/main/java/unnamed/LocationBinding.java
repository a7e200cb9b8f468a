/*
 * Holds direct references to the location screen's views so code can reach them without looking
 * them up again. It has no logic: the constructor stores each argument in a final field, and
 * nothing changes them later. Many arguments share a type (LinearLayout, FrameLayout,
 * SwitchMaterial, TextView), so swapping two at the call site would still compile but bind the
 * wrong view to a field.
 */
package unnamed;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;

import quavotro.antispy.ui.views.SilentSwitch;

/**
 * The view binding of the location screen (activity_location).
 */
public final class LocationBinding {
    /**
     * The top view of the binding; every other field is a view passed in on its own.
     */
    public final LinearLayout root;
    public final AppBarLayout appBarLayout;
    public final MaterialButton btnSelectApps;
    public final ImageView imgActivateGradient;
    public final FrameLayout lyAd;
    public final LinearLayout lyInfo, lyActiveWhitelist, lyAlertIcon;
    public final FrameLayout lyColor, lyColorDark;
    public final LinearLayout lyMessage, lyRing;
    public final FrameLayout lySelectColor;
    public final LinearLayout lyVibrate, lySelectLocation;
    public final AppCompatSeekBar seekLocDelay;
    public final SwitchMaterial switchActiveWhitelist, switchAlertIcon, switchLed, switchMessage;
    /**
     * Unlike the other switches this is a SilentSwitch, so its state can be set with
     * setCheckedSilently, as LocationCancelListener does when the mock-location dialog is
     * cancelled.
     */
    public final SilentSwitch switchMode;
    public final SwitchMaterial switchRing, switchVibrate;
    public final MaterialToolbar toolbar;
    public final TextView tvActivate, tvSelectColor, tvLocDelay;

    /**
     * The parameters are positional and none is checked for null, so the caller's argument order
     * alone decides which view lands in which field.
     */
    public LocationBinding(LinearLayout root, AppBarLayout appBarLayout, MaterialButton btnSelectApps,
                           ImageView imgActivateGradient, FrameLayout lyAd, LinearLayout lyInfo,
                           LinearLayout lyActiveWhitelist, LinearLayout lyAlertIcon, FrameLayout lyColor,
                           FrameLayout lyColorDark, LinearLayout lyMessage, LinearLayout lyRing,
                           FrameLayout lySelectColor, LinearLayout lyVibrate, LinearLayout lySelectLocation,
                           AppCompatSeekBar seekLocDelay, SwitchMaterial switchActiveWhitelist,
                           SwitchMaterial switchAlertIcon, SwitchMaterial switchLed, SwitchMaterial switchMessage,
                           SilentSwitch switchMode, SwitchMaterial switchRing, SwitchMaterial switchVibrate,
                           MaterialToolbar toolbar, TextView tvActivate, TextView tvSelectColor, TextView tvLocDelay) {
        this.root = root;
        this.appBarLayout = appBarLayout;
        this.btnSelectApps = btnSelectApps;
        this.imgActivateGradient = imgActivateGradient;
        this.lyAd = lyAd;
        this.lyInfo = lyInfo;
        this.lyActiveWhitelist = lyActiveWhitelist;
        this.lyAlertIcon = lyAlertIcon;
        this.lyColor = lyColor;
        this.lyColorDark = lyColorDark;
        this.lyMessage = lyMessage;
        this.lyRing = lyRing;
        this.lySelectColor = lySelectColor;
        this.lyVibrate = lyVibrate;
        this.lySelectLocation = lySelectLocation;
        this.seekLocDelay = seekLocDelay;
        this.switchActiveWhitelist = switchActiveWhitelist;
        this.switchAlertIcon = switchAlertIcon;
        this.switchLed = switchLed;
        this.switchMessage = switchMessage;
        this.switchMode = switchMode;
        this.switchRing = switchRing;
        this.switchVibrate = switchVibrate;
        this.toolbar = toolbar;
        this.tvActivate = tvActivate;
        this.tvSelectColor = tvSelectColor;
        this.tvLocDelay = tvLocDelay;
    }
}
