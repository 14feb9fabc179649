/*
 * Immutable pair of an HLS multivariant playlist and a media playlist, stored as given without
 * null checks.
 */
package unnamed;

public final class PlaylistPair {

    public final androidx.media3.exoplayer.hls.playlist.HlsMultivariantPlaylist playlist;
    public final androidx.media3.exoplayer.hls.playlist.HlsMediaPlaylist mediaPlaylist;

    public PlaylistPair(androidx.media3.exoplayer.hls.playlist.HlsMultivariantPlaylist playlist, androidx.media3.exoplayer.hls.playlist.HlsMediaPlaylist mediaPlaylist) {
        this.playlist = playlist;
        this.mediaPlaylist = mediaPlaylist;
    }
}
