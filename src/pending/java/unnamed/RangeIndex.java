/*
 * Indexes time spans for lookup. Each span's start and end are stored side by side in ranges, and
 * all boundaries are also kept as one sorted array that indexAt, getCount and timeAt work on.
 * segmentsAt scans every span for the given time and returns positioned segments first, then the
 * rest ordered by start.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class RangeIndex implements SegmentIndex {
    public final List<SegmentSpan> items;
    public final long[] ranges;
    public final long[] sortedKeys;

    public RangeIndex(List<SegmentSpan> list) {
        this.items = Collections.unmodifiableList(new ArrayList<>(list));
        // Span i occupies slots 2i (start) and 2i+1 (end).
        this.ranges = new long[list.size() * 2];
        for (int i = 0; i < list.size(); i++) {
            SegmentSpan segmentSpan = list.get(i);
            long[] rangeArray = this.ranges;
            int index = i * 2;
            rangeArray[index] = segmentSpan.startOffset;
            rangeArray[index + 1] = segmentSpan.endOffset;
        }
        long[] allRanges = this.ranges;
        this.sortedKeys = Arrays.copyOf(allRanges, allRanges.length);
        // Duplicate boundaries stay, so getCount is always twice the span count.
        Arrays.sort(this.sortedKeys);
    }

    @Override
    public int indexAt(long time) {
        int binarySearch = Util2.binarySearch(this.sortedKeys, time, false, false);
        // Results at or past the array length are reported as -1.
        if (binarySearch < this.sortedKeys.length) {
            return binarySearch;
        }
        return -1;
    }

    @Override
    public int getCount() {
        return this.sortedKeys.length;
    }

    @Override
    public long timeAt(int i) {
        Preconditions3.checkArgument(i >= 0);
        Preconditions3.checkArgument(i < this.sortedKeys.length);
        return this.sortedKeys[i];
    }

    @Override
    public List<Track> segmentsAt(long time) {
        List<Track> result = new ArrayList<>();
        List<SegmentSpan> unpositioned = new ArrayList<>();
        for (int i = 0; i < this.items.size(); i++) {
            long[] rangeArray = this.ranges;
            int index = i * 2;
            // End is exclusive: for a span [0, 10), time 10 no longer matches.
            if (rangeArray[index] <= time && time < rangeArray[index + 1]) {
                SegmentSpan segmentSpan = this.items.get(i);
                Track segment = segmentSpan.segment;
                // -3.4028235E38f is -Float.MAX_VALUE; segments with that speed are held back and
                // appended last.
                if (segment.speed == -3.4028235E38f) {
                    unpositioned.add(segmentSpan);
                } else {
                    result.add(segment);
                }
            }
        }
        Collections.sort(unpositioned, (first, second) -> Long.compare(first.startOffset, second.startOffset));
        for (int i = 0; i < unpositioned.size(); i++) {
            // The sorted held-back segments get indexes -1, -2 and so on, in start order.
            result.add(unpositioned.get(i).segment.toBuilder().withIndex(-1 - i, 1).build());
        }
        return result;
    }
}
