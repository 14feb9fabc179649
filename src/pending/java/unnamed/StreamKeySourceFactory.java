/*
 * Decorates another PlaylistLoaderSource. Both methods obtain the delegate's parser and wrap it in
 * a StreamKeyParser together with the same stream key list, so every parser this source hands out
 * carries those keys.
 */
package unnamed;

import androidx.media3.common.StreamKey;
import androidx.media3.exoplayer.hls.playlist.HlsMediaPlaylist;
import androidx.media3.exoplayer.hls.playlist.HlsMultivariantPlaylist;
import androidx.media3.exoplayer.upstream.ParsingLoadable;

import java.util.List;

public final class StreamKeySourceFactory implements PlaylistLoaderSource {

    public final PlaylistLoaderSource delegate;
    public final List<StreamKey> streamKeys;

    public StreamKeySourceFactory(PlaylistLoaderSource delegate, List<StreamKey> streamKeys) {
        this.delegate = delegate;
        this.streamKeys = streamKeys;
    }

    @Override
    public ParsingLoadable.Parser<ParsedPlaylist> getLoader() {
        return new StreamKeyParser<>(this.delegate.getLoader(), this.streamKeys);
    }

    @Override
    public ParsingLoadable.Parser<ParsedPlaylist> createLoader(HlsMultivariantPlaylist playlistTracker, HlsMediaPlaylist enoughDataSource) {
        // Both playlist arguments go to the delegate unchanged; only its result is wrapped.
        return new StreamKeyParser<>(this.delegate.createLoader(playlistTracker, enoughDataSource), this.streamKeys);
    }
}
