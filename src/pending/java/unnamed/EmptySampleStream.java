package unnamed;

import androidx.media3.decoder.DecoderInputBuffer;
import androidx.media3.exoplayer.source.SampleStream;
import androidx.media3.exoplayer.FormatHolder;

/**
 * A {@link SampleStream} that signals that the end of the stream has been reached.
 */
public final class EmptySampleStream implements SampleStream {

  /**
   * Always ready, so a caller can read at once and get end of stream.
   */
  @Override
  public boolean isReady() {
    return true;
  }

  @Override
  public void maybeThrowError() {
    // Do nothing.
  }

  @Override
  public int readData(FormatHolder formatHolder, DecoderInputBuffer buffer, int readFlags) {
    // Flag 4 marks the buffer as end of stream; -4 reports that a buffer was read.
    buffer.setFlags(4);
    return -4;
  }

  /**
   * There are no samples, so nothing is ever skipped.
   */
  @Override
  public int skipData(long positionUs) {
    return 0;
  }
}
