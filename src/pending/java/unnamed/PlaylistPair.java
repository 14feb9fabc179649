package unnamed;

/**
 * Holds two final references with no null checks, so either may be null.
 */
public final class PlaylistPair {

    public final androidx.media3.exoplayer.hls.playlist.jnn playlist;
    public final androidx.media3.exoplayer.hls.playlist.hSp mediaPlaylist;

    public PlaylistPair(androidx.media3.exoplayer.hls.playlist.jnn playlist, androidx.media3.exoplayer.hls.playlist.hSp mediaPlaylist) {
        this.playlist = playlist;
        this.mediaPlaylist = mediaPlaylist;
    }
}
