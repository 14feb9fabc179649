/*
 * Callbacks for playback: a per-track filter, seek positions and play-state changes.
 */
package unnamed;

public interface StateCallback {

    boolean shouldHandleTrack(TrackInfo track);

    void onSeek(long position);

    void onPlayingChanged(boolean playing);
}
