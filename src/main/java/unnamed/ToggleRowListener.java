package unnamed;

import android.view.View;

/**
 * Kind 6: a tap on SettingActivity's vibrate row flips its switch.
 */
public final class ToggleRowListener implements View.OnClickListener {
    public final int kind;
    public final ActivitySettingBinding binding;

    public ToggleRowListener(int kind, ActivitySettingBinding binding) {
        this.kind = kind;
        this.binding = binding;
    }

    @Override
    public void onClick(View view) {
        binding.switchSettingVibrate.toggle();
    }
}
