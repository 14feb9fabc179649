package unnamed;

import java.io.IOException;
import androidx.media3.common.util.Assertions;
import com.google.common.base.Preconditions;

/**
 * Wraps an extractor of one of a few known types so that a fresh instance of it can be created.
 */
public final class RecreatableExtractorWrapper implements PositionListener {

  /** Passed to every read of the wrapped extractor. */
  public static final PositionHolder DEFAULT_INPUT = new PositionHolder();

  // Passed on to each copy.
  public final MediaExtractor extractor;
  public final androidx.media3.common.Format format;
  public final SampleSource output;

  // Data that's only needed for creating new instances of specific extractors:
  public final SubtitleParser.RenderOptions ignored;
  public final boolean dummy;

  /**
   * Creates a {@link PositionListener} implementation wrapping a compatible type of {@link
   * MediaExtractor}.
   *
   * @param extractor The extractor to wrap.
   * @param format Only used if {@code extractor} is a {@link SubtitleExtractor}.
   * @param output Only used if {@code extractor} is a {@link SubtitleExtractor}.
   * @param ignored Only used if {@code extractor} is a {@link
   *     SubtitleExtractor}.
   * @param dummy Only used if {@code extractor} is a {@link SubtitleExtractor}.
   */
  public RecreatableExtractorWrapper(
      MediaExtractor extractor,
      androidx.media3.common.Format format,
      SampleSource output,
      SubtitleParser.RenderOptions ignored,
      boolean dummy) {
    this.extractor = extractor;
    this.format = format;
    this.output = output;
    this.ignored = ignored;
    this.dummy = dummy;
  }

  /** Returns a copy of this wrapper. */
  @Override
  public PositionListener copy() {
    Assertions.checkState(!isEmpty());

    MediaExtractor base =
        extractor.asBase();
    // asBase must return the extractor itself; a wrapped extractor is rejected.
    Preconditions.checkState(
        base == extractor,
        "Can't recreate wrapped extractors. Outer type: %s",
        extractor.getClass());

    MediaExtractor newExtractorInstance;
    if (extractor instanceof SubtitleExtractor) {
      newExtractorInstance =
          new SubtitleExtractor(
              format.extends__3, output, ignored, dummy);
    } else if (extractor instanceof AdtsExtractor) {
      newExtractorInstance = new AdtsExtractor();
    } else if (extractor instanceof Ac3Extractor) {
      newExtractorInstance = new Ac3Extractor();
    } else if (extractor instanceof Ac4Extractor) {
      newExtractorInstance = new Ac4Extractor();
    } else if (extractor instanceof Mp3Extractor) {
      newExtractorInstance = new Mp3Extractor();
    } else {
      throw new IllegalStateException(
          "Unexpected extractor type for recreation: " + extractor.getClass().getSimpleName());
    }

    return new RecreatableExtractorWrapper(
        newExtractorInstance, format, output, ignored, dummy);
  }

  /**
   * True for Ts and fragmented MP4 base extractors, which copy refuses.
   */
  @Override
  public boolean isEmpty() {
    MediaExtractor base = extractor.asBase();
    return base instanceof TsExtractor || base instanceof FragmentedMp4Extractor;
  }

  /**
   * True only when read returns 0. Every wrapper passes the same static DEFAULT_INPUT.
   */
  @Override
  public boolean accept(ExtractorInput input) throws IOException {
    return extractor.read(input, DEFAULT_INPUT) == 0;
  }

  @Override
  public void apply(ConfigurableSession output) {
    extractor.init(output);
  }

  /**
   * True only for the four audio extractor types. A SubtitleExtractor can be copied but still
   * returns false here.
   */
  @Override
  public boolean isReady() {
    MediaExtractor extractor = this.extractor.asBase();
    return extractor instanceof AdtsExtractor
        || extractor instanceof Ac3Extractor
        || extractor instanceof Ac4Extractor
        || extractor instanceof Mp3Extractor;
  }

  /**
   * Resets the wrapped extractor by seeking with 0 and 0.
   */
  @Override
  public void release() {
    extractor.seek(0, 0);
  }
}
