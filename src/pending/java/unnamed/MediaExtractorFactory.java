package unnamed;

import android.net.Uri;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/** A factory for creating {@link PositionListener} instances. */
public interface MediaExtractorFactory {
  /** The default {@link MediaExtractorFactory}. */
  @Deprecated MediaExtractorFactory DEFAULT = new DefaultMediaExtractorFactory();

  /**
   * Creates an extractor for the media at {@code uri}.
   *
   * @param uri The media uri.
   * @param format The media format.
   * @param muxedCaptions The formats of muxed captions.
   * @param dataSource The media data source.
   * @param httpHeaders The HTTP headers associated with the media.
   * @param output The extractor input.
   * @param sessionHolder The log session holder.
   * @return The new extractor.
   * @throws IOException If the extractor can't be created.
   */
  PositionListener createExtractor(
      Uri uri,
      androidx.media3.common.Format format,
      List<androidx.media3.common.Format> muxedCaptions,
      SampleSource dataSource,
      Map<String, List<String>> httpHeaders,
      ExtractorInput output,
      LogSessionHolder sessionHolder)
      throws IOException;

  /**
   * By default the flag is ignored and the same factory is returned, so chained calls work on any
   * implementation.
   */
  default MediaExtractorFactory withExperimental(boolean shouldUseExperimentalLoader) {
    return this;
  }

  /**
   * By default the flags are ignored and this same factory is returned.
   */
  default MediaExtractorFactory withFlags(int flags) {
    return this;
  }

  /**
   * By default the DRM session manager is ignored and this factory is returned unchanged.
   */
  default MediaExtractorFactory withDrmSessionManager(DrmSessionSource.Factory drmSessionManager) {
    return this;
  }

  /**
   * Returns the format to use; by default the given one.
   */
  default androidx.media3.common.Format normalizeFormat(androidx.media3.common.Format format) {
    return format;
  }
}
