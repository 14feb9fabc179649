/*
 * Joins several child timelines into one and keeps, for each child, offsets where its windows and
 * periods begin, so that a global index can be mapped back to its child. It can be built from a
 * collection of TimelineSource objects or from matching arrays of timelines and uids. Index
 * lookups search the offset arrays, and uid lookups go through a map. wrapPeriods builds a copy
 * with the same uids whose children rewrite the periods they return.
 */
package unnamed;

import androidx.media3.exoplayer.source.ShuffleOrder;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import androidx.media3.common.Timeline;

public final class ConcatenatedTimeline extends AbstractConcatenatedTimeline {

  /**
   * Iterates in the same collection order as toUids, so index i of both arrays refers to the same
   * source.
   */
  public static Timeline[] toPeriods(Collection<? extends TimelineSource> mediaSources) {
    Timeline[] timelines = new Timeline[mediaSources.size()];
    int index = 0;
    for (TimelineSource mediaSource : mediaSources) {
      timelines[index] = mediaSource.getTimeline();
      index++;
    }
    return timelines;
  }

  public static Object[] toUids(Collection<? extends TimelineSource> mediaSources) {
    Object[] uids = new Object[mediaSources.size()];
    int index = 0;
    for (TimelineSource mediaSource : mediaSources) {
      uids[index] = mediaSource.getUid();
      index++;
    }
    return uids;
  }

  public final int[] periodStartWindows;

  public final int[] periodStartPeriods;

  public final Object[] uids;

  /**
   * If two children share a uid, the later index overwrites the earlier one here.
   */
  public final HashMap<Object, Integer> uidToIndex;

  public final Timeline[] timelines;

  public final int periodCount;

  public final int windowCount;

  public ConcatenatedTimeline(Collection<? extends TimelineSource> timelines, ShuffleOrder shuffleOrder) {
    this(toPeriods(timelines), toUids(timelines), shuffleOrder);
  }

  /**
   * uids must be at least as long as timelines, or the loop fails with
   * ArrayIndexOutOfBoundsException; the passed arrays are stored as they are, not copied.
   */
  public ConcatenatedTimeline(Timeline[] timelines, Object[] uids, ShuffleOrder shuffleOrder) {
    super(false, shuffleOrder);

    int length = timelines.length;
    this.timelines = timelines;
    this.periodStartWindows = new int[length];
    this.periodStartPeriods = new int[length];
    this.uids = uids;
    this.uidToIndex = new HashMap<>();

    // Running totals, so the final counts are sums over children; e.g. children with 2 and 3
    // windows give a window count of 5.
    int windowCount = 0;
    int periodCount = 0;
    int index = 0;
    for (Timeline timeline : timelines) {
      this.timelines[index] = timeline;
      this.periodStartPeriods[index] = windowCount;
      this.periodStartWindows[index] = periodCount;
      windowCount += timeline.getWindowCount();
      periodCount += this.timelines[index].getPeriodCount();
      this.uidToIndex.put(uids[index], index);
      index++;
    }
    this.windowCount = windowCount;
    this.periodCount = periodCount;
  }

  @Override
  public int getWindowCount() {
    return this.windowCount;
  }

  @Override
  public int getPeriodCount() {
    return this.periodCount;
  }

  @Override
  public int getChildIndexByWindowIndex(int windowIndex) {
    // Maps a global index to a child by searching a start array; the search relies on the starts
    // never decreasing, which the running totals in the constructor ensure.
    return MediaUtil.binarySearchFloor(this.periodStartWindows, windowIndex + 1, false, false);
  }

  @Override
  public int getChildIndexByPeriodIndex(int periodIndex) {
    return MediaUtil.binarySearchFloor(this.periodStartPeriods, periodIndex + 1, false, false);
  }

  @Override
  public int getChildIndexByUid(Object childUid) {
    // An unknown uid yields -1 instead of unboxing null.
    Integer index = this.uidToIndex.get(childUid);
    if (index == null) {
      return -1;
    }
    return index;
  }

  @Override
  public Timeline getTimelineByChildIndex(int childIndex) {
    // No range check; an index outside the children throws ArrayIndexOutOfBoundsException.
    return this.timelines[childIndex];
  }

  public List<Timeline> getTimelines() {
    // Arrays.asList returns a fixed-size list backed by the array, so set writes through to this
    // timeline and add throws.
    return Arrays.asList(this.timelines);
  }

  @Override
  public int getFirstPeriodIndexByChildIndex(int childIndex) {
    return this.periodStartPeriods[childIndex];
  }

  @Override
  public Object getUidByChildIndex(int childIndex) {
    return this.uids[childIndex];
  }

  @Override
  public int getFirstWindowIndexByChildIndex(int childIndex) {
    return this.periodStartWindows[childIndex];
  }

  /**
   * Reuses this.uids, so uid lookups on the copy give the same child indices as on the original.
   */
  public ConcatenatedTimeline wrapPeriods(ShuffleOrder shuffleOrder) {
    Timeline[] wrappedTimelines = new Timeline[this.timelines.length];

    for (int index = 0; index < this.timelines.length; ++index) {
      wrappedTimelines[index] = new ForwardingTimeline(this.timelines[index]) {
        // Reused by every getPeriod call on this wrapper rather than allocated each time.
        public final Timeline.Window window = new Timeline.Window();

        // Periods of live windows are reset to the passed period's values; all others become placeholders.
        @Override
        public Timeline.Period getPeriod(int periodIndex, Timeline.Period period, boolean setIds) {
          Timeline.Period result = super.getPeriod(periodIndex, period, setIds);
          // The window is read at the period's own window index to decide between the two
          // rewrites.
          if (super.getWindow(result.windowIndex, window).isLive()) {
            result.set(period.id, period.uid, period.windowIndex, period.durationUs, period.positionInWindowUs,
                AdPlaybackState.NONE, true);
            return result;
          }
          result.isPlaceholder = true;
          return result;
        }
      };
    }

    return new ConcatenatedTimeline(wrappedTimelines, this.uids, shuffleOrder);
  }

}
