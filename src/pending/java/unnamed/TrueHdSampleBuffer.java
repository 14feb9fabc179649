/*
 * Chunks are kept only after readHeader has found a major sync frame. appendSample then gathers up
 * to 16 chunks, keeping the first chunk's time and flags and summing their sizes, and
 * outputPending emits them through the decoder as one sample. reset drops the pending chunks and
 * requires a new sync frame.
 */
package unnamed;

import java.io.IOException;

/** Collects TrueHD sample chunks and outputs them as combined samples. */
public final class TrueHdSampleBuffer {

  public final byte[] headerBuffer;
  public boolean headerParsed;
  public int chunkCount;

  public int sampleFlags;
  public int sampleCount;
  public int lastSampleIndex;
  public long timestampUs;

  public TrueHdSampleBuffer() {
    headerBuffer = new byte[10];
  }

  public void readHeader(ExtractorInput input) throws IOException {
    if (headerParsed) {
      return;
    }

    input.peekFully(headerBuffer, 0, 10);
    // Resetting the peek position means peeking consumes no input.
    input.resetPeekPosition();
    final int syncframeOffset = TrueHdHeaderParser.parseMajorSyncFrame(headerBuffer);
    // An offset of 0 leaves the flag unset, so the next call peeks again.
    if (syncframeOffset != 0) {
      headerParsed = true;
    }
  }

  public void outputPending(Decoder3 decoder, Decoder3.Output output) {
    if (chunkCount > 0) {
      decoder.outputSample(
          timestampUs,
          sampleFlags,
          sampleCount,
          lastSampleIndex,
          output);
      chunkCount = 0;
    }
  }

  public void reset() {
    headerParsed = false;
    chunkCount = 0;
  }

  public void appendSample(Decoder3 decoder, long timeUs, int sampleFlags, int sampleSize,
                           int sampleOffset, Decoder3.Output output) {
    int tailOffset = sampleOffset + sampleSize;

    StateChecks.checkState(
        lastSampleIndex <= tailOffset,
        "TrueHD chunk samples must be contiguous in the sample queue.");

    if (headerParsed) {

      // The post-increment compares the old count, so only the first chunk of a group sets the
      // time and flags and clears the size.
      if(chunkCount++ == 0) {
        this.timestampUs = timeUs;
        this.sampleFlags = sampleFlags;
        sampleCount = 0;
      }
      sampleCount += sampleSize;
      lastSampleIndex = sampleOffset;

      // Example: sixteen 40-byte chunks give one 640-byte sample at the first chunk's time, after
      // which chunkCount is 0 again.
      if (chunkCount >= 16) {
        outputPending(decoder, output);
      }
    }
  }

}
