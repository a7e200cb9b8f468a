/*
 * Holds the playback objects passed in, plus start time, duration, live flag and offset copied
 * once from sourceInfo; later changes in sourceInfo are not reflected.
 */
package unnamed;

public final class SessionSnapshot {
    public final BandwidthInfo bandwidthInfo;
    public final PlayerInfo playerInfo;
    public final long startTime;
    public final ValueProvider timer;
    public final long duration;
    public final boolean isLive;
    public final long manifestTime;
    public final long offsetMs;
    public final SessionInfo sessionInfo;
    public final RenderInfo renderInfo;
    public final TrackInfo trackInfo;

    public SessionSnapshot(SessionInfo sessionInfo, TrackInfo trackInfo, BandwidthInfo bandwidthInfo, RenderInfo renderInfo, PlayerInfo playerInfo, ValueProvider valueProvider, SourceInfo sourceInfo) {
        this.sessionInfo = sessionInfo;
        this.trackInfo = trackInfo;
        this.bandwidthInfo = bandwidthInfo;
        this.renderInfo = renderInfo;
        this.playerInfo = playerInfo;
        this.startTime = sourceInfo.getStartTime();
        this.timer = valueProvider;
        this.duration = sourceInfo.getDuration();
        // Wall-clock milliseconds at construction, not a value read from sourceInfo.
        this.manifestTime = System.currentTimeMillis();
        this.isLive = sourceInfo.isLive();
        this.offsetMs = sourceInfo.getOffsetMs();
    }
}
