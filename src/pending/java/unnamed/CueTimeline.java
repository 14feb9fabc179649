package unnamed;

import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class CueTimeline implements SegmentIndex {

  /**
   * Segments sort by start, with an unset start counted as 0. sortedCopyOf is stable, so equal
   * starts keep their input order.
   */
  public static final ComparatorBuilder<TimedSegments> START_TIME_ORDER =
      ComparatorBuilder.start().byKey((TimedSegments g) -> toStartTimeUs(g.start));

  public final ImmutableList<ImmutableList<Cue>> cueGroups;
  public final long[] cueTimes;

  /**
   * A duration of -9223372036854775807 marks a cue with no end; it gets no trailing empty group.
   */
  public CueTimeline(List<TimedSegments> timedSegments) {
    if (timedSegments.size() == 1) {
      TimedSegments timedSegments2 = IterableUtils.getFirst(timedSegments);
      long startTimeUs = toStartTimeUs(timedSegments2.start);
      if (timedSegments2.duration == -9223372036854775807L) {
        // Forever cue
        cueTimes = new long[] { startTimeUs };
        cueGroups = ImmutableList.of(timedSegments2.items);
      } else {
        cueTimes = new long[] { startTimeUs, startTimeUs + timedSegments2.duration };
        cueGroups = ImmutableList.of(timedSegments2.items, ImmutableList.of());
      }
    }  else {
      // We know the number of cue groups in advance, so it's safe to use a long[].
      cueTimes = new long[timedSegments.size() * 2];
      // Unused slots stay at Long.MAX_VALUE, so the array stays sorted for binary search. Example:
      // A at 0 for 5 and B at 5 for 3 give times [0, 5, 8, MAX] and groups [A, B, empty].
      Arrays.fill(cueTimes, Long.MAX_VALUE);
      ArrayList<ImmutableList<Cue>> cueGroupsList = new ArrayList<>();
      timedSegments = ImmutableList.sortedCopyOf(START_TIME_ORDER, timedSegments);
      int groupCount = 0;
      for (int i = 0; i < timedSegments.size(); i++) {
        TimedSegments group = timedSegments.get(i);
        final long startTimeUs = toStartTimeUs(group.start);
        final long endTimeUs = startTimeUs + group.duration;
        // B reuses A's trailing empty slot at 5 instead of adding a new group.
        if (groupCount != 0 && cueTimes[groupCount - 1] >= startTimeUs) {
          // There is overlap or abutment between adjacent cues.
          if (cueTimes[groupCount - 1] == startTimeUs
              && cueGroupsList.get(groupCount - 1).isEmpty()) {
            // There is abutment and the previous cues are empty. We don't need to add empty cues,
            // and can just re-use this one.
            cueGroupsList.set(groupCount - 1, group.items);
          } else {
            // Either there is overlap or the previous cue is not empty. In either case we truncate
            // the previous cue.
            Logger2.warn(
                "CuesWithTimingSubtitle",
                "Truncating unsupported overlapping cues.");
            cueTimes[groupCount - 1] = startTimeUs;
            cueGroupsList.set(groupCount - 1, group.items);
          }
        } else {
          cueTimes[groupCount++] = startTimeUs;
          cueGroupsList.add(group.items);
        }
        // If the end point is not "forever"
        if (group.duration != -9223372036854775807L) {
          cueTimes[groupCount++] = endTimeUs;
          cueGroupsList.add(ImmutableList.of());
        }
      }
      cueGroups = ImmutableList.copyOf(cueGroupsList);
    }
  }

  @Override
  public ImmutableList<Cue> segmentsAt(long timeUs) {
    // Returns an empty list before the first start time.
    int index =
        Util2.binarySearchFloor(
            cueTimes, timeUs, /* inclusive= */ true, /* stayInBounds= */ false);
    return index == -1 ? ImmutableList.of() : cueGroups.get(index);
  }

  @Override
  public int getCount() {
    return cueGroups.size();
  }

  @Override
  public int indexAt(long timeUs) {
    int index =
        Util2.binarySearchCeil(
            cueTimes, timeUs, /* inclusive= */ false, /* stayInBounds= */ false);
    // Indexes that land in the padded tail give -1.
    return index < cueGroups.size() ? index : -1;
  }

  @Override
  public long timeAt(int index) {
    // Only the upper bound is checked.
    Preconditions3.checkArgument(index < cueGroups.size());
    return cueTimes[index];
  }

  /**
   * An unset start, -9223372036854775807, is treated as time 0.
   */
  public static long toStartTimeUs(long startTime) {
    return startTime == -9223372036854775807L ? 0 : startTime;
  }
}
