/*
 * Keeps timed cue segments in a list sorted by start time and answers which are active at a time
 * and where the nearest boundaries lie. add puts each segment after any with an equal or earlier
 * start, so ties keep insertion order. getCues gathers segments whose [start, end) range covers
 * the time and sorts them with COMPARATOR. discardOlderThan drops segments that ended before a
 * time. The two sample-time methods scan the list for the closest start or end ahead of or behind
 * a time.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.List;

public final class TimeRangeQueue implements TimeRangeStore {
    public static final ComparatorBuilder<TimedSegments> COMPARATOR = ComparatorBuilder.create()
            .comparing((TimedSegments cue) -> cue.start)
            .then(ComparatorBuilder.create()
                    .reversed()
                    .comparing(cue -> cue.duration));

    /**
     * Sorted by start ascending; the early exits in every query below rely on that order.
     */
    public final List<TimedSegments> entries = new ArrayList<>();

    @Override
    public void clear() {
        entries.clear();
    }

    @Override
    public boolean add(TimedSegments cue, long renderTimeUs) {
        // Start and duration must both differ from -9223372036854775807, which is Long.MIN_VALUE +
        // 1.
        Preconditions3.checkArgument(cue.start != -9223372036854775807L);
        Preconditions3.checkArgument(cue.duration != -9223372036854775807L);

        // Tells whether the new segment covers renderTimeUs. For example, start 100, end 200 and
        // render time 150 give true.
        boolean alreadyAdded = cue.start <= renderTimeUs && renderTimeUs < cue.end;
        // Scanning from the back finds the last entry whose start is not after the new one. An
        // empty list, or no such entry, inserts at the front.
        for (int i = entries.size() - 1; i >= 0; i--) {
            if (cue.start >= entries.get(i).start) {
                entries.add(i + 1, cue);
                return alreadyAdded;
            }
        }

        entries.add(0, cue);
        return alreadyAdded;
    }

    @Override
    public ImmutableList<Cue> getCues(long renderTimeUs) {
        // Because the list is sorted, a time before the first start means nothing can be active.
        if (entries.isEmpty() || renderTimeUs < entries.get(0).start) {
            return ImmutableList.of();
        }
        List<TimedSegments> activeCues = new ArrayList<>();
        for (int i = 0; i < entries.size(); i++) {
            TimedSegments cue = entries.get(i);
            if (renderTimeUs >= cue.start && renderTimeUs < cue.end) {
                activeCues.add(cue);
            }
            // Every later entry starts even later, so the scan stops here. Example: with [0,100),
            // [50,150) and [200,300) at time 120, only the second is active, and the scan stops at
            // the third.
            if (renderTimeUs < cue.start) {
                break;
            }
        }
        ImmutableList<TimedSegments> activeCuesSorted =
                ImmutableList.sortedCopyOf(COMPARATOR, activeCues);
        final ImmutableList.Builder<Cue> listBuilder = ImmutableList.builder();
        for (int i = 0; i < activeCuesSorted.size(); i++) {
            // The items of each active segment are added to the builder in sorted order, forming
            // one flat list.
            listBuilder.Yrq(activeCuesSorted.get(i).items);
        }
        return listBuilder.build();
    }

    @Override
    public void discardOlderThan(long presentationTimeUs) {
        for (int i = 0; i < entries.size(); i++) {
            long cueStartTimeUs = entries.get(i).start;
            // An entry is kept if the time is at or before its start or its end, so at time 150,
            // [0,100) is removed and [50,150) stays. The loop stops at the first start after the
            // time.
            if (presentationTimeUs <= cueStartTimeUs || presentationTimeUs <= entries.get(i).end) {
                if (presentationTimeUs < cueStartTimeUs) {
                    break;
                }
            } else {
                entries.remove(i);
                // i steps back after a removal so that the element shifted into this slot is
                // checked next.
                i--;
            }
        }
    }

    @Override
    public long getNextSampleTime(long timeUs) {
        // This value marks that no candidate has been found yet.
        long earliestNextSampleTimeUs = -9223372036854775807L;
        for (int i = 0; i < entries.size(); i++) {
            long langSampleTimeUs = entries.get(i).start;
            long cueSampleTimeUs = entries.get(i).end;
            // The first entry starting after timeUs is the last candidate, since later ones start
            // no earlier. Example: [0,100), [50,150) and [200,300) at 120 give 150: the first end
            // is passed, the second end counts, and min(150, 200) stays 150.
            if (timeUs < langSampleTimeUs) {
                earliestNextSampleTimeUs =
                        earliestNextSampleTimeUs == -9223372036854775807L
                                ? langSampleTimeUs
                                : Math.min(earliestNextSampleTimeUs, langSampleTimeUs);
                break;
            }
            if (timeUs >= cueSampleTimeUs) {
                continue;
            }
            earliestNextSampleTimeUs = earliestNextSampleTimeUs == -9223372036854775807L
                    ? cueSampleTimeUs
                    : Math.min(earliestNextSampleTimeUs, cueSampleTimeUs);

        }
        // With no boundary after timeUs, the result is Long.MIN_VALUE.
        return earliestNextSampleTimeUs == -9223372036854775807L ? Long.MIN_VALUE : earliestNextSampleTimeUs;
    }

    @Override
    public long getPreviousSampleTime(long timeUs) {
        if (entries.isEmpty() || timeUs < entries.get(0).start) {
            // An empty list, or a time before every start, gives -9223372036854775807.
            return -9223372036854775807L;
        }
        // Each entry adds its end if timeUs has reached it, or else its start, and the scan stops
        // at the first start after timeUs. Example: the same three entries at 120 give max(100,
        // 50) = 100, then stop at 200.
        long latestPreviousSampleTimeUs = entries.get(0).start;
        for (int i = 0; i < entries.size(); i++) {
            long maxSampleTimeUs;
            long langSampleTimeUs = entries.get(i).start;
            long cueSampleTimeUs = entries.get(i).end;
            if (cueSampleTimeUs <= timeUs) {
                maxSampleTimeUs = Math.max(latestPreviousSampleTimeUs, cueSampleTimeUs);
            } else if (langSampleTimeUs <= timeUs) {
                maxSampleTimeUs = Math.max(latestPreviousSampleTimeUs, langSampleTimeUs);
            } else {
                return latestPreviousSampleTimeUs;
            }
            latestPreviousSampleTimeUs = maxSampleTimeUs;
        }
        return latestPreviousSampleTimeUs;
    }
}
