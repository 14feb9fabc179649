package unnamed;

import java.math.BigInteger;
import java.math.RoundingMode;
import java.util.List;

/** A base class for representations of media segments. */
public abstract class SegmentBase {

  /**
   * Fields are public and final, so a segment base cannot be changed after construction.
   */
  public final RangedUri initialization;
  public final long timescale;
  public final long presentationTimeOffset;

  /**
   * @param initialization A {@link RangedUri} corresponding to initialization data, if such data
   *     exists.
   * @param timescale The timescale in units per second.
   * @param presentationTimeOffset The presentation time offset. The value in seconds is the
   *     division of this value by {@code timescale}.
   */
  public SegmentBase(RangedUri initialization, long timescale, long presentationTimeOffset) {
    this.initialization = initialization;
    this.timescale = timescale;
    this.presentationTimeOffset = presentationTimeOffset;
  }

  /**
   * Retrieves a {@link RangedUri} indicating the location of the initialization data, or null if no
   * such data exists.
   *
   * @param representation The {@link Representation} to which this {@link SegmentBase} belongs.
   * @return A {@link RangedUri} indicating the location of the initialization data, or null.
   */
  public RangedUri getInitialization(Representation representation) {
    return initialization;
  }

  /** Returns the presentation timestamp offset in microseconds. */
  public long getTimeUs() {
    // Converts timescale units to microseconds. For example, an offset of 90000 at timescale 90000
    // gives 1,000,000 µs.
    return Util.scaleLargeTimestamp(presentationTimeOffset, 1000000L, timescale);
  }

  /** An {@link SegmentBase} that consists of a single media segment. */
  public static class SingleSegmentBase extends SegmentBase {

    public final long length;
    public final long startOffset;

    public SingleSegmentBase() {
      // Defaults are no initialization data, timescale 1, and zero offset, start and length. With
      // length 0, getSegment() returns null.
      this(null, 1, 0, 0, 0);
    }

    /**
     * @param initialization A {@link RangedUri} corresponding to initialization data, if such data
     *     exists.
     * @param timescale The timescale in units per second.
     * @param presentationTimeOffset The presentation time offset. The value in seconds is the
     *     division of this value by {@code timescale}.
     * @param indexStart The start offset of the index data.
     * @param indexLength The length of the index data.
     */
    public SingleSegmentBase(
        RangedUri initialization,
        long timescale,
        long presentationTimeOffset,
        long indexStart,
        long indexLength) {
      super(initialization, timescale, presentationTimeOffset);
      this.startOffset = indexStart;
      this.length = indexLength;
    }

    /** Returns a {@link RangedUri} defining the location of the segment data. */
    public RangedUri getSegment() {
      // A length of zero or less means there is no segment range, so null is returned rather than
      // an empty range.
      return length <= 0 ? null : new RangedUri(null, startOffset, length);
    }
  }

  /**
   * Elsewhere in this file, duration is read as a segment's start time and repeatCount as its
   * length, both in timescale units.
   */
  public static final class TimelineSegment {
    public final long duration;
    public final long repeatCount;

    public TimelineSegment(long duration, long repeatCount) {
      this.duration = duration;
      this.repeatCount = repeatCount;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) {
        return true;
      }
      if (o == null || TimelineSegment.class != o.getClass()) {
        return false;
      }
      TimelineSegment other = (TimelineSegment) o;
      return this.duration == other.duration && this.repeatCount == other.repeatCount;
    }

    @Override
    public int hashCode() {
      // Each long is narrowed to its low 32 bits. Equal fields still give equal hashes, so this
      // agrees with equals.
      return ((int) this.duration * 31) + (int) this.repeatCount;
    }
  }

  /** Takes into account a start number as well as a segment count. */
  public abstract static class MultiSegmentBase extends SegmentBase {
    public final List<TimelineSegment> segmentTimeline;
    public final long startNumber;
    public final long timeOffset;
    public final long segmentDuration;
    public final long offset;
    public final long periodDurationUs;
    /**
     * {@link SegmentBase} 类表示的是 media 中的 segment 某些元数据的部分.
     *
     * @param initialization {@link RangedUri} 描述的是初始化数据.
     * @param timescale 单位取毫秒时，是 1000.
     * @param presentationTimeOffset The presentation time offset. The value in seconds is the
     *     division of this value by {@code timescale}.
     * @param startNumber segment 起始下标值.
     * @param segmentDuration 单个 segment 的时长(按照 timescale 指定的时间单位).
     * @param segmentTimeline A segment timeline if segment durations vary, or null if all segments
     *     are of equal duration.
     * @param offset segment 可用时间的偏移量（微秒）.
     * @param periodDurationUs 计算第一个可用 segment 时从当前时间回退的微秒数.
     * @param timeOffset media stream 绝对时间开始的微秒数.
     */
    public MultiSegmentBase(
        RangedUri initialization,
        long timescale,
        long presentationTimeOffset,
        long startNumber,
        long segmentDuration,
        List<TimelineSegment> segmentTimeline,
        long offset,
        long periodDurationUs,
        long timeOffset) {
      super(initialization, timescale, presentationTimeOffset);
      this.startNumber = startNumber;
      this.segmentDuration = segmentDuration;
      this.segmentTimeline = segmentTimeline;
      this.offset = offset;
      this.periodDurationUs = periodDurationUs;
      this.timeOffset = timeOffset;
    }

    /**
     * Returns -1 when the number of segments is unbounded. The callers below rely on that value.
     */
    public abstract long getSegmentCount(long periodDurationUs);

    public abstract RangedUri getSegmentUrl(Representation representation, long index);

    /** 返回最后一个可用 segment 之后的 segment 的结束时间（以微秒为单位）,
     * 如果存在 segmentTimeline,则返回 TIME_UNSET */
    public long getSegmentEndTimeUs(long periodDurationUs, long nowUnixTimeUs) {
      if (segmentTimeline != null) {
        // This is the TIME_UNSET value named above. No end time is computed when a timeline is
        // present.
        return -9223372036854775807L;
      }
      long firstSegmentNum = getFirstAvailableSegmentNum(periodDurationUs, nowUnixTimeUs);
      // This index is one past the last available segment, so the result ends after that segment.
      long lastSegmentNum = firstSegmentNum + getSegmentNumOffset(periodDurationUs, nowUnixTimeUs);
      long segmentStartTime = getSegmentStartTimeUs(lastSegmentNum);
      long segmentLength = getSegmentDurationUs(lastSegmentNum, periodDurationUs);
      long segmentEndTime = segmentStartTime + segmentLength;
      return segmentEndTime - offset;
    }

    public long getFirstAvailableSegmentNum(long periodDurationUs, long nowUnixTimeUs) {
      // The live window applies only when the count is unbounded and the field periodDurationUs is
      // set. The window starts at now - timeOffset - periodDurationUs. The result is never below
      // startNumber.
      return getSegmentCount(periodDurationUs) == -1L
              && this.periodDurationUs != -9223372036854775807L
              ? Math.max(
                  getFirstSegmentNum(),
                  getSegmentNum(
                      nowUnixTimeUs - timeOffset - this.periodDurationUs, periodDurationUs))
              : getFirstSegmentNum();
    }

    /**
     * 返回指定 segment 的起始时间（微秒）.<p>
     * @param segmentNumber segment 的下标.<p>
     */
    public final long getSegmentStartTimeUs(long segmentNumber) {
      long segmentTimeUs;
      if (segmentTimeline != null) {
        // The timeline is indexed relative to startNumber. A number outside the list makes
        // List.get throw.
        TimelineSegment segment = segmentTimeline.get((int) (segmentNumber - startNumber));
        // presentationTimeOffset is subtracted only in the timeline branch. The fixed-duration
        // branch below does not subtract it.
        segmentTimeUs = segment.duration - presentationTimeOffset;
      } else {
        long segmentCount = segmentNumber - startNumber;
        segmentTimeUs = segmentCount * segmentDuration;
      }
      // Worked example: startNumber 1, segment 5, duration 2000 at timescale 1000. That gives 8000
      // units, or 8,000,000 µs.
      return Util.scaleLargeTimestamp(segmentTimeUs, 1000000L, timescale);
    }

    public long getFirstSegmentNum() {
      return startNumber;
    }

    /** 返回给定时间范围内可用段的数量. */
    public long getSegmentNumOffset(long periodDurationUs, long nowUnixTimeUs) {
      long segmentCount = getSegmentCount(periodDurationUs);
      // For an unbounded count, the offset is derived from the time span and narrowed to int
      // before being returned as a long.
      return segmentCount != -1L
          ? segmentCount
          : (int)
              (getSegmentNum(nowUnixTimeUs - timeOffset + offset, periodDurationUs)
                  - getFirstAvailableSegmentNum(periodDurationUs, nowUnixTimeUs));
    }

    public final long getSegmentDurationUs(long sequenceNumber, long periodDurationUs) {
      if (segmentTimeline != null) {
        long repeatCount = segmentTimeline.get((int) (sequenceNumber - startNumber)).repeatCount;
        // Integer division truncates. For example, 1001 units at timescale 1000 gives 1,001,000
        // µs, but 1 unit at 3 gives 333,333.
        return repeatCount * 1000000L / timescale;
      } else {
        long count = getSegmentCount(periodDurationUs);
        // In a bounded list, the last segment takes whatever remains of the period. For example, a
        // 10 s period with 4 s segments gives 3 segments, and the last one, starting at 8 s, lasts
        // 2 s.
        return count != -1L && sequenceNumber == getFirstSegmentNum() + count - 1
                ? periodDurationUs - getSegmentStartTimeUs(sequenceNumber)
                : (segmentDuration * 1000000L) / timescale;
      }
    }

    public boolean isExplicit() {
      return segmentTimeline != null;
    }

    /**
     * 当提供的时间是流的开始之前时，返回第一个可用的 segment，<p>
     * 当时间位于流的结束之后时，返回最后一个可用的 segment.<p>
     *
     * @param timeUs The time in microseconds.
     * @param periodDurationUs Period 的持续时间
     * @return The index of the segment.
     */
    public long getSegmentNum(long timeUs, long periodDurationUs) {
      final long firstSegment = getFirstSegmentNum();
      final long segmentCount = getSegmentCount(periodDurationUs);
      // With no segments, the first number is returned and no search is done.
      if (segmentCount == 0) return firstSegment;

      if (segmentTimeline == null) {
        // 根据总时长计算， TimelineSegments 为空，
        // 那么说明所有 segment 时长一样，直接计算偏移就可.<p>
        long durationUs = (segmentDuration * 1000000L) / timescale;
        // This needs segmentDuration × 1,000,000 ≥ timescale; otherwise durationUs is 0 and the
        // division throws. For example, 4000 units at 1000 is 4 s, so 9 s maps to startNumber + 2.
        long segmentNum = startNumber + (timeUs / durationUs);
        // The result is clamped below to the first segment. It is clamped above to the last
        // segment only when the count is known.
        return segmentNum < firstSegment ? firstSegment
                : segmentCount == -1L ? segmentNum
                    : Math.min(segmentNum, firstSegment + segmentCount - 1);
      }

      // Binary search only works if timeline start times rise with the segment number.
      long low = firstSegment;
      long high = firstSegment + segmentCount - 1;
      // 按 segment 起始时间二分查找.
      while (low <= high) {
        long segmentNum = low + (high - low) / 2;
        long startTimeUs = getSegmentStartTimeUs(segmentNum);
        if (startTimeUs < timeUs) low = segmentNum + 1;
        else if (startTimeUs > timeUs) high = segmentNum - 1;
        else return segmentNum;
      }
      // With no exact match, a time before the first start returns the first segment. Otherwise it
      // returns the last segment starting before timeUs, which is also the last segment for times
      // past the end.
      return low == firstSegment ? low : high;
    }
  }

  /** An {@link MultiSegmentBase} that explicitly lists all the segments. */
  public static final class SegmentList extends MultiSegmentBase {

    public final List<RangedUri> segmentUrls;

    /**
     * @param initialization A {@link RangedUri} corresponding to initialization data, if such data
     *     exists.
     * @param timescale The timescale in units per second.
     * @param presentationTimeOffset The presentation time offset. The value in seconds is the
     *     division of this value by {@code timescale}.
     * @param startNumber The sequence number of the first segment.
     * @param duration The duration of each segment in timescale units.
     * @param segmentTimeline A segment timeline if segment durations vary, or null if all segments
     *     are of equal duration.
     * @param segments A list of {@link RangedUri}s indicating the locations of the segments.
     * @param periodDurationUs 计算第一个可用 segment 时从当前时间回退的微秒数.
     * @param timeOffset media stream 绝对时间开始的微秒数.
     */
    public SegmentList(
        RangedUri initialization,
        long timescale,
        long presentationTimeOffset,
        long startNumber,
        long duration,
        List<TimelineSegment> segmentTimeline,
        long offset,
        List<RangedUri> segments,
        long periodDurationUs,
        long timeOffset) {
      super(initialization, timescale, presentationTimeOffset, startNumber, duration,
              segmentTimeline, offset, periodDurationUs, timeOffset);
      segmentUrls = segments;
    }

    @Override
    public long getSegmentCount(long periodDurationUs) {
      // This is the list size, never -1, so the unbounded-window branches in the base class never
      // apply here.
      return segmentUrls.size();
    }

    @Override
    public RangedUri getSegmentUrl(Representation representation, long index) {
      // URLs are indexed relative to startNumber. A number outside the list makes List.get throw.
      int segmentIndex = (int) (index - startNumber);
      return segmentUrls.get(segmentIndex);
    }

    @Override
    public boolean isExplicit() {
      // This is always explicit, even when segmentTimeline is null.
      return true;
    }
  }

  /** An {@link MultiSegmentBase} that uses a template to define the locations of segments. */
  public static final class SegmentTemplate extends MultiSegmentBase {

    public final UrlTemplate initializationTemplate;
    public final UrlTemplate mediaTemplate;
    public final long lastSegmentNumber;

    /**
     * @param initialization A {@link RangedUri} corresponding to initialization data, if such data
     *     exists.
     * @param timescale The timescale in units per second.
     * @param presentationTimeOffset The presentation time offset. The value in seconds is the
     *     division of this value by {@code timescale}.
     * @param startNumber The sequence number of the first segment.
     * @param lastSegmentNumber The last segment number.
     * @param duration The duration of each segment in timescale units.
     * @param segmentTimeline A segment timeline if segment durations vary, or null if all segments
     *     are of equal duration.
     * @param offset segment 可用时间的偏移量（微秒）。
     * @param initializationTemplate A template defining the location of initialization data, if
     *     such data exists.
     * @param mediaTemplate A template defining the location of each media segment.
     * @param periodDurationUs 计算第一个可用 segment 时从当前时间回退的微秒数.
     * @param timeOffset media stream 绝对时间开始的微秒数.
     */
    public SegmentTemplate(
        RangedUri initialization,
        long timescale,
        long presentationTimeOffset,
        long startNumber,
        long lastSegmentNumber,
        long duration,
        List<TimelineSegment> segmentTimeline,
        long offset,
        UrlTemplate initializationTemplate,
        UrlTemplate mediaTemplate,
        long periodDurationUs,
        long timeOffset) {
      super(initialization, timescale, presentationTimeOffset, startNumber, duration,
              segmentTimeline, offset, periodDurationUs, timeOffset);
      this.initializationTemplate = initializationTemplate;
      this.mediaTemplate = mediaTemplate;
      this.lastSegmentNumber = lastSegmentNumber;
    }

    @Override
    public RangedUri getInitialization(Representation representation) {
      if (initializationTemplate != null) {
        // The initialization URL is built with segment number 0 and time 0.
        String urlString = initializationTemplate.buildUri(representation.format.id, 0,
                        representation.format.bitrate, 0);
        // The range starts at 0 with length -1, the same as the media URLs built below.
        return new RangedUri(urlString, 0, -1L);
      } else {
        return super.getInitialization(representation);
      }
    }

    @Override
    public long getSegmentCount(long periodDurationUs) {
      // Precedence is timeline size, then the explicit last number, then a count derived from the
      // period. Otherwise it returns -1, meaning unbounded.
      if (segmentTimeline != null) {
        return segmentTimeline.size();
      } else if (lastSegmentNumber != -1L) {
        // Both ends are inclusive. For example, start 1 and last 10 give 10 segments.
        return lastSegmentNumber - startNumber + 1;
      } else if (periodDurationUs != -9223372036854775807L) {
        // 向上取整：periodDurationUs x timescale / (segmentDuration x 1000000).<p>
        BigInteger numerator = BigInteger.valueOf(periodDurationUs)
                .multiply(BigInteger.valueOf(timescale));
        // BigInteger keeps both products from overflowing a long.
        BigInteger denominator = BigInteger.valueOf(segmentDuration)
                .multiply(BigInteger.valueOf(1000000L));
        // Worked example: 10,000,000 µs × 1000 divided by 4000 × 1,000,000 is 2.5, which rounds up
        // to 3.
        return MathUtil.divide(numerator, denominator, RoundingMode.CEILING).longValue();
      }
      return -1L;
    }

    @Override
    public RangedUri getSegmentUrl(Representation representation, long segmentNum) {
      // The template time stays in timescale units, not µs. Unlike getSegmentStartTimeUs, it does
      // not subtract presentationTimeOffset.
      final long startTimeUs = segmentTimeline != null
                      ? segmentTimeline.get((int) (segmentNum - startNumber)).duration
                      : (segmentNum - startNumber) * segmentDuration;

      return new RangedUri(mediaTemplate.buildUri(representation.format.id, segmentNum,
                      representation.format.bitrate, startTimeUs), 0, -1L);
    }
  }

}
