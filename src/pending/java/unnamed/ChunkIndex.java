/*
 * Index of media chunks held as parallel arrays of size, byte offset, duration and start time, one
 * entry per chunk. It answers seek requests by finding the chunk that holds a timestamp. The total
 * duration is fixed at construction.
 */
package unnamed;

import java.util.Arrays;

public final class ChunkIndex implements ConfigRequest {
  public final int[] sizes;
  public final long[] offsets;
  public final long[] durationsUs;
  public final long[] timeUs;

  public final int length;
  public final long totalDurationUs;


  /**
   * The arrays are stored as given, without copies or length checks. All four must be equally long
   * and indexed by chunk, and the start times must be sorted for the binary search.
   */
  public ChunkIndex(int[] sizes, long[] offsets, long[] durationsUs, long[] timesUs) {
    this.sizes = sizes;
    this.offsets = offsets;
    this.durationsUs = durationsUs;
    this.timeUs = timesUs;
    length = sizes.length;
    if (length > 0) {
      // Last start plus last duration: a final chunk starting at 8,000,000 us and lasting
      // 2,000,000 us gives 10,000,000 us.
      totalDurationUs = durationsUs[length - 1] + timesUs[length - 1];
    } else {
      totalDurationUs = 0;
    }
  }

  /**
   * Returns the index of the chunk that contains the given timestamp.
   *
   * @param timeUs A timestamp.
   * @return The index of the chunk that contains the given timestamp.
   */
  public int findChunkIndex(long timeUs) {
    return Util2.binarySearchFloor(this.timeUs, timeUs, true, true);
  }

  @Override
  public boolean isSeekable() {
    return true;
  }

  @Override
  public SeekPoints getSeekPoints(long timeUs) {
    int chunkIndex = findChunkIndex(timeUs);
    PlaybackPosition seekPoint = new PlaybackPosition(this.timeUs[chunkIndex], offsets[chunkIndex]);
    // One seek point suffices when the floor chunk starts at or after the target, or when it is
    // the last chunk. Otherwise the next chunk's start is added so the two points bracket the
    // target.
    if (seekPoint.timeUs >= timeUs || chunkIndex == length - 1) {
      return new SeekPoints(seekPoint);
    } else {
      PlaybackPosition nextSeekPoint = new PlaybackPosition(this.timeUs[chunkIndex + 1],
          offsets[chunkIndex + 1]);
      return new SeekPoints(seekPoint, nextSeekPoint);
    }
  }

  @Override
  public long getDurationUs() {
    return totalDurationUs;
  }

  @Override
  public String toString() {
    return "ChunkIndex(length=" + length + ", sizes=" + Arrays.toString(sizes) + ", offsets="
        + Arrays.toString(offsets) + ", timeUs=" + Arrays.toString(timeUs) + ", durationsUs="
        + Arrays.toString(durationsUs) + ")";
  }

}
