package unnamed;

/**
 * A {@link ConfigRequest} backed by parallel lists of values and timestamps.
 */
public final class TimeSeries implements ConfigRequest {

  public final LongList values;
  public final LongList timestamps;

  public long position;

  public TimeSeries(long[] values, long[] timestamps, long position) {
    // Values and timestamps are paired by index, so both arrays must have the same length.
    Preconditions3.checkArgument(values.length == timestamps.length);

    // If the first timestamp is after zero, a leading (0, 0) entry is added, e.g. timestamps [10,
    // 20] become [0, 10, 20].
    if (values.length > 0 && timestamps[0] > 0) {
      this.values = new LongList(values.length + 1);
      this.timestamps = new LongList(values.length + 1);
      this.values.add(0);
      this.timestamps.add(0);
    } else {
      this.values = new LongList(values.length);
      this.timestamps = new LongList(values.length);
    }

    this.values.addAll(values);
    this.timestamps.addAll(timestamps);
    this.position = position;
  }

  public void setPosition(long position) {
    this.position = position;
  }

  /**
   * Returns the timestamp stored for the last value not greater than the given value.
   */
  public long valueAt(long value) {
    if (timestamps.size() == 0) {
      return -9223372036854775807L;
    }
    int index = Util2.binarySearch(values, value, true, true);
    return timestamps.get(index);
  }

  /**
   * Adds a sample at the given timeUs position.
   *
   * @param timeUs the timeUs of the sample to add.
   * @param value the value of the sample to add.
   */
  public void add(long timeUs, long value) {
    // Same leading (0, 0) entry as the constructor, so lookups before the first sample still find
    // one.
    if (timestamps.size() == 0 && timeUs > 0) {
      // Always create segment from zero
      this.values.add(0);
      this.timestamps.add(0);
    }

    values.add(value);
    timestamps.add(timeUs);
  }

  /**
   * Returns true if the given value is less than <code>maxAheadValueUs</code> past the last
   * stored timestamp.
   */
  public boolean isWithin(long value, long maxAheadValueUs) {
    if (timestamps.size() == 0) {
      return false;
    } else {
      // E.g. last timestamp 100, value 150, maxAheadValueUs 60: 50 < 60, so true.
      return (value - timestamps.get(timestamps.size() - 1)) < maxAheadValueUs;
    }
  }

  @Override
  public Segment segmentAt(long timeUs) {
    if (timestamps.size() == 0) {
      return new Segment(PlaybackPosition.ZERO);
    }

    int index = Util2.binarySearch(timestamps, timeUs, true, true);

    PlaybackPosition start = new PlaybackPosition(timestamps.get(index), values.get(index));

    // An exact hit or the last entry has no end position
    if (start.valueUs == timeUs || index == timestamps.size() - 1) {
      return new Segment(start);
    }

    // Index is not the last entry here, so index + 1 is in range.
    PlaybackPosition end = new PlaybackPosition(timestamps.get(index + 1), values.get(index + 1));
    return new Segment(start, end);
  }

  @Override
  public boolean hasData() {
    return timestamps.size() > 0;
  }

  @Override
  public long getPosition() {
    return position;
  }
}
