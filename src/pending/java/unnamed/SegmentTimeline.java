/*
 * Seek map built from cumulative segment times and positions that maps a time to a position by
 * linear interpolation between neighbouring entries.
 */
package unnamed;

import android.util.Pair;

public final class SegmentTimeline implements SeekMap {
    public final long[] positionsUs;
    public final long[] timesUs;

    public SegmentTimeline(long[] timesUs, long[] positionsUs, long durationUs) {
        this.timesUs = timesUs;
        this.positionsUs = positionsUs;
        // When durationUs equals this exact value, the duration is taken from the last cumulative
        // position after Util2.usToMs.
        this.durationUs = durationUs == -9223372036854775807L ?
                Util2.usToMs(positionsUs[positionsUs.length - 1]) : durationUs;
    }

    /**
     * Both arrays get one entry per segment plus a leading entry, and durations must have at least
     * as many entries as sizes. Example: start 100, baseSize 10, sizes [5,7], baseDuration 1000,
     * durations [0,500] gives times [100,115,132] and positions [0,1000,2500].
     */
    public static SegmentTimeline create(long startTimeUs, SegmentData segmentList, long durationUs) {
        int segmentCount = segmentList.sizes.length;
        long[] timesUs = new long[segmentCount + 1];
        long[] positionsUs = new long[segmentCount + 1];
        timesUs[0] = startTimeUs;
        positionsUs[0] = 0;
        long positionUs = 0;
        for (int i = 1; i <= segmentCount; i++) {
            startTimeUs += segmentList.baseSize + segmentList.sizes[i - 1];
            positionUs += segmentList.baseDuration + segmentList.durations[i - 1];
            timesUs[i] = startTimeUs;
            positionsUs[i] = positionUs;
        }
        return new SegmentTimeline(timesUs, positionsUs, durationUs);
    }

    /**
     * Interpolates between the entry at the index from Util2.binarySearchFloor and the next entry.
     * At the last entry, that entry's own pair is returned. Equal neighbouring times give fraction
     * 0. Example: with index 0, times [100,200], positions [0,1000] and target 150, the fraction
     * is 0.5 and the result is (150,500).
     */
    public static Pair<Long, Long> interpolate(long targetTime, long[] timesUs, long[] positionsUs) {
        int index = Util2.binarySearchFloor(timesUs, targetTime, true, true);
        long timeUsLeft = timesUs[index];
        long positionUsLeft = positionsUs[index];
        int nextIndex = index + 1;
        if (nextIndex == timesUs.length) {
            return Pair.create(timeUsLeft, positionUsLeft);
        }
        long timeUsRight = timesUs[nextIndex];
        double fraction = timeUsRight == timeUsLeft ? 0.0 : ((double) targetTime - timeUsLeft) / (timeUsRight - timeUsLeft);
        return Pair.create(targetTime, positionUsLeft + (long) (fraction * (positionsUs[nextIndex] - positionUsLeft)));
    }

    public final long durationUs;

    @Override
    public boolean isSeekable() {
        return true;
    }

    @Override
    public int getFirstWindowIndex() {
        return -2147483647;
    }

    @Override
    public long getDurationUs() {
        return durationUs;
    }

    @Override
    public long getPositionUs(long timeUs) {
        // Only the interpolated position is used, passed through Util2.usToMs.
        return Util2.usToMs((Long) interpolate(timeUs, timesUs, positionsUs).second);
    }

    @Override
    public long getStartTimeUs() {
        return 0;
    }

    @Override
    public long getDefaultStartPositionUs() {
        return -1L;
    }

    @Override
    public ConfigRequest.SeekPoints getSeekPoints(long timeUs) {
        Pair<Long, Long> positions = interpolate(
                Util2.msToUs(Util2.constrainValue(timeUs, 0, durationUs)),
                positionsUs,
                timesUs);
        long time = Util2.usToMs(positions.first);
        long position = positions.second;
        return new ConfigRequest.SeekPoints(new PlaybackPosition(time, position));
    }
}
