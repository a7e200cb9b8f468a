package unnamed;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

/**
 * The microphone block of DisableMicService: every 3 s (DispatchRunnable4 case 7) it mutes the
 * microphone and holds a recorder on each audio source, so other apps get silence; during a call
 * it lets go and takes the microphone again after.
 */
public final class MicBlocker {
    public final Context context;
    public final AudioManager audioManager;
    public Handler handler;
    public MicStateListener listener;
    public boolean monitoring;
    public boolean muteMicrophone = true;
    public boolean blockRecording = true;
    public AudioRecord micRecord;
    public AudioRecord camcorderRecord;
    public AudioRecord recognitionRecord;
    public AudioRecord communicationRecord;
    public AudioRecord unprocessedRecord;

    public MicBlocker(Context context) {
        this.context = context;
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    public void startBlocking(MicStateListener listener) {
        this.listener = listener;
        if (monitoring) return;
        monitoring = true;
        if (handler == null) handler = new Handler(Looper.getMainLooper());
        handler.post(new DispatchRunnable4(7, this));
    }

    /** Whitelist mode turned off, or a listed app left the front: block again. */
    public void block(MicStateListener listener) {
        startBlocking(listener);
    }

    public void disable(MicStateListener listener) {
        startBlocking(listener);
    }

    /** A listed app is in front: the microphone is let go until blocking starts again. */
    public void release() {
        stopBlocking();
    }

    public void stopBlocking() {
        monitoring = false;
        if (handler != null) handler.removeCallbacksAndMessages(null);
        releaseRecorders();
        if (muteMicrophone) {
            try {
                audioManager.setMicrophoneMute(false);
            } catch (Exception e) {
                CrashReporter.getInstance().recordException(e);
            }
        }
    }

    /** The number of recordings running on the device; 0 when the microphone is free. */
    public int getActiveState() {
        return audioManager.getActiveRecordingConfigurations().size();
    }

    public void startRecorders() {
        try {
            micRecord = open(MediaRecorder.AudioSource.MIC);
            camcorderRecord = open(MediaRecorder.AudioSource.CAMCORDER);
            recognitionRecord = open(MediaRecorder.AudioSource.VOICE_RECOGNITION);
            communicationRecord = open(MediaRecorder.AudioSource.VOICE_COMMUNICATION);
            unprocessedRecord = open(MediaRecorder.AudioSource.UNPROCESSED);
        } catch (SecurityException e) {
            // The record permission was taken away: the service turns itself off.
            releaseRecorders();
            if (listener != null) listener.stopMicMonitoring();
        }
    }

    public AudioRecord open(int source) {
        try {
            int size = AudioRecord.getMinBufferSize(8000, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
            AudioRecord record = new AudioRecord(source, 8000, AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, Math.max(size, 1024));
            if (record.getState() != AudioRecord.STATE_INITIALIZED) {
                record.release();
                return null;
            }
            record.startRecording();
            return record;
        } catch (IllegalArgumentException | IllegalStateException e) {
            return null;
        }
    }

    public void releaseRecorders() {
        micRecord = close(micRecord);
        camcorderRecord = close(camcorderRecord);
        recognitionRecord = close(recognitionRecord);
        communicationRecord = close(communicationRecord);
        unprocessedRecord = close(unprocessedRecord);
    }

    public AudioRecord close(AudioRecord record) {
        if (record != null) {
            try {
                record.stop();
            } catch (IllegalStateException ignored) {
            }
            record.release();
        }
        return null;
    }
}
