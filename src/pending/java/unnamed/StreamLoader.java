/*
 * Chunk that reads its whole data source into a growing byte array and passes the filled part to
 * consume. The loop reads up to 16384 bytes at a time until the end of the stream or a cancel()
 * call. The source is closed in every case. consume runs only for a load that was not cancelled.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;
import androidx.media3.datasource.DataSpec;

/**
 * A chunk that loads small streams into a byte array.
 */
public abstract class StreamLoader extends LoadableChunk {

  /**
   * Volatile because cancel() may be called from another thread while load() is looping, and each
   * iteration reads the current value.
   */
  public volatile boolean cancelled;
  /**
   * The buffer can be longer than the bytes read; only the first limit bytes passed to consume are
   * valid, while getResult returns the whole array.
   */
  public byte[] data;

  public StreamLoader(
      HttpStream dataSource,
      DataSpec dataSpec,
      int sampleType,
      androidx.media3.common.Format trackFormat,
      int trackSelectionReason,
      Object trackSelectionData,
      byte[] data) {
    super(dataSource, dataSpec, sampleType, trackFormat, trackSelectionReason, trackSelectionData,
        -9223372036854775807L, -9223372036854775807L);
    // A null buffer is replaced by an empty array, which ensureCapacity then grows.
    this.data = data == null ? Util2.EMPTY_BYTE_ARRAY : data;
  }

  @Override
  public final void load() throws IOException {
    int limit = 0;
    try {
      statsDataSource.open(dataSpec);
      int result = 0;
      // A read of -1 ends the loop. A cancel stops it after the current read.
      while (result != -1 && !cancelled) {
        ensureCapacity(limit);
        result = statsDataSource.read(data, limit, 16384);
        if (result != -1) {
          limit += result;
        }
      }
      // A cancelled load skips consume, even if all data has arrived.
      if (!cancelled) {
        consume(data, limit);
      }
    } finally {
      // The source is closed in finally, so a failed or cancelled load also releases it.
      IoUtils2.closeQuietly(statsDataSource);
    }
  }

  @Override
  public final void cancel() {
    cancelled = true;
  }

  public byte[] getResult() {
    return data;
  }

  // Grows the buffer so that one more read of 16384 bytes fits behind position.
  public final void ensureCapacity(int position) {
    // Since position never exceeds data.length, one growth step of 16384 is enough. For example,
    // an empty buffer grows to 16384, and a full one at 16384 grows to 32768.
    if (data.length < position + 16384) {
      data = Arrays.copyOf(data, data.length + 16384);
    }
  }

  public abstract void consume(byte[] data, int limit) throws IOException;

}
