/*
 * Holds the views of one camera-screen layout as final fields, each set once in the constructor.
 * Nothing here finds, checks or changes a view, so whatever the caller passes, null included, is
 * what the screen later reads.
 */
package unnamed;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * CamActivity's view binding (activity_cam): the root and each view it looks up.
 */
public final class ActivityCamBinding {
    /**
     * Typed as LinearLayout, so the layout's outer element must be one; a different root type
     * needs this field and the constructor parameter changed together.
     */
    public final LinearLayout root;
    public final AppBarLayout appbarlayoutCam;
    public final MaterialButton btnCameraSelectApps;
    public final FrameLayout frameLayout;
    public final ImageView imgBtnCamBlockActivateGradient;
    public final FrameLayout lyAdCam;
    /**
     * Each alert option comes as three views sharing a suffix: a ly row, a switch and a tv label
     * (AlertIcon, Led, Message, Ring, Vibrate, and CameraActiveWhitelist). Adding an option means
     * adding all three fields and their constructor parameters.
     */
    public final LinearLayout lyCamAlertIcon;
    /**
     * The colour row is two frames, lyCamColor and lyCamColorDark, plus lyCamSelectcolor with its
     * tvCamSelectcolor label.
     */
    public final FrameLayout lyCamColor;
    public final FrameLayout lyCamColorDark;
    public final LinearLayout lyCamLed;
    public final LinearLayout lyCamMessage;
    public final LinearLayout lyCamRing;
    public final FrameLayout lyCamSelectcolor;
    public final LinearLayout lyCamVibrate;
    public final LinearLayout lyCameraActiveWhitelist;
    public final LinearLayout lyInfo;
    public final SwitchMaterial switchCamAlertIcon;
    public final SwitchMaterial switchCamLed;
    public final SwitchMaterial switchCamMessage;
    /**
     * switchCamMode is the only SwitchCompat; the other switches are SwitchMaterial, a
     * SwitchCompat subclass, so code treating all of them as one type can rely only on what
     * SwitchCompat offers.
     */
    public final SwitchCompat switchCamMode;
    public final SwitchMaterial switchCamRing;
    public final SwitchMaterial switchCamVibrate;
    public final SwitchMaterial switchCameraActiveWhitelist;
    public final MaterialToolbar toolbarCam;
    public final TextView tvBtnCamBlockActivate;
    public final TextView tvCamAlertIcon;
    public final TextView tvCamLed;
    public final TextView tvCamMessage;
    public final TextView tvCamRing;
    public final TextView tvCamSelectcolor;
    public final TextView tvCamTowwayssecond;
    /**
     * tvCamTwowaysfirst, tvCamTwoways and tvCamTowwayssecond are three separate labels; the third
     * is spelled differently, so a search for "Twoways" misses it.
     */
    public final TextView tvCamTwoways;
    public final TextView tvCamTwowaysfirst;
    public final TextView tvCamVibrate;
    public final TextView tvCameraActiveWhitelist;
    public final TextView tvSwitchCamModeBlock;
    public final TextView tvSwitchCamModeMonitoring;

    /**
     * Takes thirty-seven parameters in field order. Many share a type (thirteen TextViews, eight
     * LinearLayouts, six SwitchMaterials), so a swapped argument still compiles but binds the
     * wrong view; pass them in exactly this order.
     */
    public ActivityCamBinding(LinearLayout root, AppBarLayout appbarlayoutCam, MaterialButton btnCameraSelectApps, FrameLayout frameLayout, ImageView imgBtnCamBlockActivateGradient, FrameLayout lyAdCam, LinearLayout lyCamAlertIcon, FrameLayout lyCamColor, FrameLayout lyCamColorDark, LinearLayout lyCamLed, LinearLayout lyCamMessage, LinearLayout lyCamRing, FrameLayout lyCamSelectcolor, LinearLayout lyCamVibrate, LinearLayout lyCameraActiveWhitelist, LinearLayout lyInfo, SwitchMaterial switchCamAlertIcon, SwitchMaterial switchCamLed, SwitchMaterial switchCamMessage, SwitchCompat switchCamMode, SwitchMaterial switchCamRing, SwitchMaterial switchCamVibrate, SwitchMaterial switchCameraActiveWhitelist, MaterialToolbar toolbarCam, TextView tvBtnCamBlockActivate, TextView tvCamAlertIcon, TextView tvCamLed, TextView tvCamMessage, TextView tvCamRing, TextView tvCamSelectcolor, TextView tvCamTowwayssecond, TextView tvCamTwoways, TextView tvCamTwowaysfirst, TextView tvCamVibrate, TextView tvCameraActiveWhitelist, TextView tvSwitchCamModeBlock, TextView tvSwitchCamModeMonitoring) {
        // Plain assignment with no copy and no null check; a null argument stays null until the
        // screen touches that view.
        this.root = root;
        this.appbarlayoutCam = appbarlayoutCam;
        this.btnCameraSelectApps = btnCameraSelectApps;
        this.frameLayout = frameLayout;
        this.imgBtnCamBlockActivateGradient = imgBtnCamBlockActivateGradient;
        this.lyAdCam = lyAdCam;
        this.lyCamAlertIcon = lyCamAlertIcon;
        this.lyCamColor = lyCamColor;
        this.lyCamColorDark = lyCamColorDark;
        this.lyCamLed = lyCamLed;
        this.lyCamMessage = lyCamMessage;
        this.lyCamRing = lyCamRing;
        this.lyCamSelectcolor = lyCamSelectcolor;
        this.lyCamVibrate = lyCamVibrate;
        this.lyCameraActiveWhitelist = lyCameraActiveWhitelist;
        this.lyInfo = lyInfo;
        this.switchCamAlertIcon = switchCamAlertIcon;
        this.switchCamLed = switchCamLed;
        this.switchCamMessage = switchCamMessage;
        this.switchCamMode = switchCamMode;
        this.switchCamRing = switchCamRing;
        this.switchCamVibrate = switchCamVibrate;
        this.switchCameraActiveWhitelist = switchCameraActiveWhitelist;
        this.toolbarCam = toolbarCam;
        this.tvBtnCamBlockActivate = tvBtnCamBlockActivate;
        this.tvCamAlertIcon = tvCamAlertIcon;
        this.tvCamLed = tvCamLed;
        this.tvCamMessage = tvCamMessage;
        this.tvCamRing = tvCamRing;
        this.tvCamSelectcolor = tvCamSelectcolor;
        this.tvCamTowwayssecond = tvCamTowwayssecond;
        this.tvCamTwoways = tvCamTwoways;
        this.tvCamTwowaysfirst = tvCamTwowaysfirst;
        this.tvCamVibrate = tvCamVibrate;
        this.tvCameraActiveWhitelist = tvCameraActiveWhitelist;
        this.tvSwitchCamModeBlock = tvSwitchCamModeBlock;
        // All fields are final, so each must be set here and none can be replaced later.
        this.tvSwitchCamModeMonitoring = tvSwitchCamModeMonitoring;
    }
}
