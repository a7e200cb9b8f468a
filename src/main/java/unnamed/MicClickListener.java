/*
 * Maps each tap on MicActivity's microphone screen to an action by kind. Row taps only toggle
 * their switch, which fires that switch's MicCheckListener, so the real work and its checks happen
 * there. The other kinds start or stop the guard, write preferences directly or launch an
 * activity.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import quavotro.antispy.services.CheckMicService;
import quavotro.antispy.services.DisableMicService;
import quavotro.antispy.ui.activities.MicActivity;
import quavotro.antispy.ui.activities.WhitelistActivity;

/**
 * MicActivity's clicks: 0 starts the guard in the stored mode or stops it, 1 hides the info box,
 * 2, 3, 4, 5, 7 and 8 flip the row's switch, 6 picks the LED colour, 9 opens the whitelist's app
 * list.
 */
public final class MicClickListener implements View.OnClickListener {
    public final MicActivity activity;
    public final int kind;

    public MicClickListener(MicActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        MicActivity a = activity;
        ActivityPurchaseBinding b = a.binding;
        switch (kind) {
            case 0:
                // With the flag set the tap stops; the mode preference, default true, picks
                // DisableMicService over CheckMicService, the same preference that chooses
                // startMicBlock below.
                if (a.mainPrefs.getBoolean("4GmWJPQzva", false)) {
                    AdManager.stopRequested = true;
                    a.stopService(new Intent(a, a.mainPrefs.getBoolean("oyHB1MSYXa", true)
                            ? DisableMicService.class : CheckMicService.class));
                    a.showStoppedState(false);
                } else if (a.mainPrefs.getBoolean("oyHB1MSYXa", true)) {
                    a.startMicBlock();
                } else {
                    a.stopMicBlock();
                }
                return;
            case 1:
                b.lyInfo.setVisibility(View.GONE);
                // The dismissal is written to preferences, not just applied to the view.
                a.mainEditor.putBoolean("qFBBmvhVVJ", false).apply();
                return;
            case 2:
                b.switchMicAlertIcon.toggle();
                return;
            case 3:
                b.switchMicVibrate.toggle();
                return;
            case 4:
                b.switchMicMessage.toggle();
                return;
            case 5:
                b.switchMicRing.toggle();
                return;
            case 6: {
                // The index into colors matches the index of the name list below, so which (0 to
                // 4) picks the matching colour.
                final int[] colors = {Color.rgb(213, 0, 0), Color.rgb(0, 200, 83), Color.rgb(41, 98, 255),
                        Color.rgb(255, 214, 0), Color.rgb(255, 255, 255)};
                new AlertDialog.Builder(a).setItems(new CharSequence[]{"Red", "Green", "Blue", "Yellow", "White"},
                        (dialog, which) -> {
                            int c = colors[which];
                            // For example Blue (which 2) stores 41, 98 and 255 under the three
                            // channel keys, plus the constant 255 under a fourth key; the row's
                            // background then shows the same colour.
                            a.mainEditor.putInt("9XNFAxRdwb", 255).putInt("4x6gB0gE9b", Color.red(c))
                                    .putInt("ScHucv39Bl", Color.green(c)).putInt("JrCV63cu81", Color.blue(c)).apply();
                            b.lyMicColor.setBackgroundColor(c);
                        }).show();
                return;
            }
            case 7:
                b.switchMicLed.toggle();
                return;
            case 8:
                b.switchMicActiveWhitelist.toggle();
                return;
            default:
                Intent intent = new Intent(a, WhitelistActivity.class);
                // The extra names the microphone list for WhitelistActivity.
                intent.putExtra("extra_apps_list", "extra_microphone_apps_list");
                a.startActivity(intent);
        }
    }
}
