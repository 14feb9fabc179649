/*
 * Groups an RTSP session handle with a track index and that track's callback in final fields.
 */
package unnamed;

import androidx.media3.exoplayer.rtsp.RtspSessionHandle;

public final class RtspTrackBinding {
    public final RtspSessionHandle session;
    public final int trackIndex;
    public final TrackCallback callback;

    public RtspTrackBinding(RtspSessionHandle session, int trackIndex, TrackCallback callback) {
        this.session = session;
        this.trackIndex = trackIndex;
        this.callback = callback;
    }
}
