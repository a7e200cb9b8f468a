package unnamed;

import android.content.Context;
import android.content.Intent;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;

/**
 * Stand-in for an internal of ExoPlayer inside Google Mobile Ads (not served here).
 * Reads the audio route from a headset or noisy-audio broadcast.
 */
public final class AudioRouteUtil {
    public static AudioState fromIntent(Context context, Intent intent, AudioState state, AudioDeviceInfo routedDevice, AudioState current) {
        if (AudioManager.ACTION_HEADSET_PLUG.equals(intent.getAction())) {
            return new AudioState(intent.getIntExtra("state", 0) == 1);
        }
        if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(intent.getAction())) {
            return new AudioState(false);
        }
        return current;
    }
}
