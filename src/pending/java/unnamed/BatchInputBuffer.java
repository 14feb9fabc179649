package unnamed;

import androidx.media3.decoder.DecoderInputBuffer;

import java.nio.ByteBuffer;

/**
 * Concatenates the data of several samples into one buffer, up to maxBatchSize samples and 3072000
 * bytes.
 */
public final class BatchInputBuffer extends DecoderInputBuffer {

  /** Maximum number of samples that can be batched. */
  public int maxBatchSize;

  /** Number of samples appended to this batch. */
  public int batchCount;

  /** Time of the last appended sample. */
  public long lastTimeUs;

  public BatchInputBuffer() {
    super(2);
    // The default batch holds 32 samples, and setMaxBatchSize changes the limit.
    maxBatchSize = 32;
  }

  /**
   * Attempts to append the sample in {@code buffer} to this batch. Returns whether it was
   * appended.
   */
  public boolean append(DecoderInputBuffer buffer) {
    Checks.checkArgument(!buffer.isEncrypted());
    Checks.checkArgument(!buffer.hasSupplementalData());
    Checks.checkArgument(!buffer.isEndOfStream());

    if (!canAppend(buffer)) {
      return false;
    }

    // The first sample sets the time of the batch
    if (batchCount++ == 0) {
      this.timeUs = buffer.timeUs;
      if (buffer.isKeyFrame()) {
        setFlags(1);
      }
    }
    ByteBuffer subSampleBuffer = buffer.data;
    if (subSampleBuffer != null) {
      ensureSpaceForWrite(subSampleBuffer.remaining());
      data.put(subSampleBuffer);
    }
    this.lastTimeUs = buffer.timeUs;
    return true;
  }

  public int getBatchCount() {
    return batchCount;
  }

  @Override
  public void clear() {
    super.clear();
    // Only the count is reset, so lastTimeUs and maxBatchSize carry over.
    batchCount = 0;
  }

  public void setMaxBatchSize(int maxBatchSize) {
    Checks.checkArgument(maxBatchSize > 0);
    this.maxBatchSize = maxBatchSize;
  }

  public boolean hasSamples() {
    return batchCount > 0;
  }

  public long getTimeUs() {
    return this.timeUs;
  }

  public long getLastTimeUs() {
    return lastTimeUs;
  }

  public final boolean canAppend(DecoderInputBuffer buffer) {
    if (!hasSamples()) {
      // An empty batch accepts any sample, even one above the byte limit.
      return true;
    }
    if (batchCount >= maxBatchSize) {
      return false;
    }

    // The batched data may not grow beyond 3072000 bytes
    ByteBuffer bufferData = buffer.data;
    // A sample without data always fits. With 3000000 bytes already held, a 72000-byte sample just
    // fits, and one byte more does not.
    return bufferData == null || data == null
        || data.position() + bufferData.remaining() <= 3072000;
  }
}
