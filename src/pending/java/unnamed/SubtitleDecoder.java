/*
 * Narrows Decoder2 to subtitle buffers and exceptions, adding a seek by presentation time.
 */
package unnamed;

import androidx.media3.extractor.text.SubtitleDecoderException;

/** A subtitle decoder. */
public interface SubtitleDecoder
    extends Decoder2<TimedInputBuffer, SubtitleOutputBuffer, SubtitleDecoderException> {

  void seekTo(long presentationTimeUs);
}
