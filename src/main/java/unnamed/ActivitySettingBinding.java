/*
 * Gives the settings screen one object holding its twelve views as final references, each set once
 * by the constructor. The constructor assigns purely by position, so views of the same type are
 * told apart only by argument order: the three LinearLayouts, the two seek bars and the two text
 * views.
 */
package unnamed;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSeekBar;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * The views of activity_setting, in the order SettingActivity hands them in.
 */
public final class ActivitySettingBinding {
    /**
     * The layout's outermost view, passed as the first constructor argument.
     */
    public final LinearLayout root;
    public final AppCompatButton btnSettingsRestore;
    public final FrameLayout lyAdSettings;
    public final LinearLayout lySettingsLanguage;
    public final LinearLayout lySettingsMicDelay;
    public final LinearLayout lySettingsVibrate;
    /**
     * Both seek bars share a type, so swapping these two arguments compiles and silently exchanges
     * the location and microphone delay controls.
     */
    public final AppCompatSeekBar seekSettingLocdelay;
    public final AppCompatSeekBar seekSettingMicdelay;
    public final SwitchMaterial switchSettingVibrate;
    public final MaterialToolbar toolbarSettings;
    /**
     * As with the seek bars, the two delay labels share a type, so argument order alone keeps each
     * label paired with its own seek bar.
     */
    public final TextView tvSettingLocdelay;
    public final TextView tvSettingsMicdelay;

    /**
     * Nothing is checked here: a null argument is stored as is and fails only when that field is
     * first used.
     */
    public ActivitySettingBinding(LinearLayout root, AppCompatButton btnSettingsRestore, FrameLayout lyAdSettings,
            LinearLayout lySettingsLanguage, LinearLayout lySettingsMicDelay, LinearLayout lySettingsVibrate,
            AppCompatSeekBar seekSettingLocdelay, AppCompatSeekBar seekSettingMicdelay,
            SwitchMaterial switchSettingVibrate, MaterialToolbar toolbarSettings, TextView tvSettingLocdelay,
            TextView tvSettingsMicdelay) {
        this.root = root;
        this.btnSettingsRestore = btnSettingsRestore;
        this.lyAdSettings = lyAdSettings;
        this.lySettingsLanguage = lySettingsLanguage;
        this.lySettingsMicDelay = lySettingsMicDelay;
        this.lySettingsVibrate = lySettingsVibrate;
        this.seekSettingLocdelay = seekSettingLocdelay;
        this.seekSettingMicdelay = seekSettingMicdelay;
        this.switchSettingVibrate = switchSettingVibrate;
        this.toolbarSettings = toolbarSettings;
        this.tvSettingLocdelay = tvSettingLocdelay;
        this.tvSettingsMicdelay = tvSettingsMicdelay;
    }
}
