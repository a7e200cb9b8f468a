/*
 * Declares what a sink for decoded video frames must support: a lifecycle from initialize through
 * start, stop, flush and release; output surface handling; format, effects and scaling setup;
 * stream timing and playback speed; and frame-by-frame input with end-of-input and readiness
 * queries.
 */
package unnamed;

import android.view.Surface;

import java.util.List;

/** A sink that consumes decoded video frames. */
public interface VideoSink {
    /**
     * The Us suffix on names in this interface marks values in microseconds.
     */
    void setDuration(long durationUs);

    void onStarted();

    void setOutputSurface(Surface surface, SurfaceSize formatSize);

    boolean configure(VideoFormat format);

    void onStopped();

    void release();

    boolean isEnded();

    void signalEndOfInput();

    void clearOutputSurface();

    boolean initialize(boolean forceSinkRecreation);

    boolean isReady();

    void redraw();

    Surface getOutputSurface();

    void flush();

    void setRenderTimeLate(boolean renderTimeLate);

    void setFrameMetadataListener(ModalHolder frameMetadataListener);

    void setPlaybackSpeed(float playbackSpeed);

    /**
     * Takes one frame's presentation time together with the handler for that frame, and returns a
     * boolean result.
     */
    boolean handleInputFrame(long presentationTimeUs, FrameHandler frameHandler);

    void setStreamTimestamps(long framePresentationTimeUs, long bufferTimestampAdjustmentUs);

    void setEffectsConfig(VideoEffects effects);

    void setVideoScalingMode(int videoScalingMode);

    void onInputStreamChanged(VideoFormat format, long positionUs, int totalBufferedDurationUs, List effects);

    void setVideoEffects(List effects);

    void setAllowRender(boolean allow);
}
