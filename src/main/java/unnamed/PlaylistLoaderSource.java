/*
 * Supplies media3 parsers that produce TaggedItem values for HLS playlist loads. One method
 * returns a default parser, and the other builds a parser from a multivariant playlist together
 * with a media playlist.
 */
package unnamed;

import androidx.media3.exoplayer.hls.playlist.HlsMediaPlaylist;
import androidx.media3.exoplayer.hls.playlist.HlsMultivariantPlaylist;
import androidx.media3.exoplayer.upstream.ParsingLoadable;

public interface PlaylistLoaderSource {
    ParsingLoadable.Parser<TaggedItem> getLoader();

    ParsingLoadable.Parser<TaggedItem> createLoader(HlsMultivariantPlaylist primaryPlaylist, HlsMediaPlaylist mediaPlaylist);
}
