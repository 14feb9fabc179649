package unnamed;

import android.net.Uri;

import androidx.media3.common.StreamKey;
import androidx.media3.exoplayer.upstream.ParsingLoadable;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/** Wraps a {@link ParsingLoadable.Parser} to add handling for {@link StreamKey StreamKeys}. */
public final class StreamKeyParser<T extends StreamKeyConverter<T>>
    implements ParsingLoadable.Parser<T> {

  /**
   * The wildcard allows wrapping a parser that produces a subtype of T.
   */
  public final ParsingLoadable.Parser<? extends T> parser;
  public final List<StreamKey> streamKeys;

  /**
   * Creates a parser for manifests.
   *
   * @param parser The parser.
   * @param streamKeys A list of {@link StreamKey}s to apply to parsed manifests, or null if no
   *     stream keys have to be applied.
   */
  public StreamKeyParser(
      ParsingLoadable.Parser<? extends T> parser,
      List<StreamKey> streamKeys) {
    this.parser = parser;
    this.streamKeys = streamKeys;
  }

  @Override
  public T parse(Uri uri, InputStream inputStream) throws IOException {
    T manifest = parser.parse(uri, inputStream);
    // A null or empty key list returns the parsed manifest unchanged; otherwise the result of
    // convert is returned.
    return streamKeys == null || streamKeys.isEmpty()
        ? manifest
        : manifest.convert(streamKeys);
  }
}
