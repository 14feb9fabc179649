/*
 * Specialises the decoder contract for images: input arrives in media3 DecoderInputBuffer objects,
 * output is dequeued as BitmapHolderState, and both calls may throw ImageDecoderException. The
 * nested factory creates decoders and rates a Format with an int.
 */
package unnamed;

import androidx.media3.common.Format;
import androidx.media3.decoder.DecoderInputBuffer;
import androidx.media3.exoplayer.image.ImageDecoderException;

public interface ImageDecoder2 extends Decoder2<DecoderInputBuffer, BitmapHolderState, ImageDecoderException> {

  interface ImageDecoderFactory {
    ImageDecoder2 createDecoder();

    int supportsFormat(Format format);
  }

  @Override
  void queueInputBuffer(DecoderInputBuffer inputBuffer) throws ImageDecoderException;

  @Override
  BitmapHolderState dequeueOutputBuffer() throws ImageDecoderException;
}
