/*
 * Index for one track of type 1 or 2. appendSample records the position and running sample index
 * of each keyframe, and trim shrinks both tables once indexing ends. writeSample streams a
 * sample's bytes to the Decoder3 output and sends its metadata when the sample is complete. Sample
 * times come from a sample counter as index * timeScale / defaultDuration. seekSample and
 * getSeekPoints use the keyframe tables to choose where to resume.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;

public final class SampleTable {
    public final TrackInfo track;
    public final int firstSyncSample;
    public final int secondSyncSample;
    public final long timeScale;

    public final Decoder3 output;
    public int defaultDuration;
    public int chunkSampleCount;
    public int remainingSamples;
    public long[] timestamps;
    public int[] syncIndices;
    public int sampleCount;
    public int sampleIndex;
    public int currentSample;
    public long lastTimestamp;

    // Packs the two ASCII digits of id into the low bytes of type.
    public static int encodeVersion(int id, int type) {
        // Example: id 3 gives tens 0, so highByte is 0x30 and lowByte is 0x33, which yields 0x3330
        // OR'd with type.
        int tens = id / 10;
        int lowByte = id % 10 + 0x30;
        int highByte = tens + 0x30;
        return  lowByte << 8 | highByte | type;
    }

    public SampleTable(int trackId, TrackInfo trackInfo, Decoder3 output) {
        this.track = trackInfo;
        int trackType = trackInfo.getType();
        Preconditions3.checkArgument(trackType == 1 || trackType == 2);
        firstSyncSample = encodeVersion(trackId, trackType == 2 ? 1667497984 : 1651965952);
        timeScale = trackInfo.getTimescale();
        this.output = output;
        // Type 1 tracks get -1 here, so isSyncSample compares against firstSyncSample alone.
        secondSyncSample = trackType == 2 ? encodeVersion(trackId, 1650720768) : -1;
        lastTimestamp = -1;
        timestamps = new long[512];
        syncIndices = new int[512];
        defaultDuration = trackInfo.default_duration;
    }

    public boolean hasSyncTable() {
        return (firstSyncSample & 0x62770000) == 1651965952;
    }

    public long getCurrentTimeUs() {
        return scaleTime(currentSample);
    }

    public void setSampleSize(int sampleSize) {
        chunkSampleCount = sampleSize;
        remainingSamples = sampleSize;
    }

    public void seekSample(long timeUs) {
        // With no keyframes recorded, the counter restarts at sample 0 instead of searching the
        // tables.
        if (sampleCount == 0) {
            currentSample = 0;
            return;
        }
        int index = Util2.binarySearchFloor(timestamps, timeUs, true, true);
        // Moves the counter to the sample index stored beside the timestamps entry that
        // Util2.binarySearchFloor picks.
        currentSample = syncIndices[index];
    }

    public void advance() {
        currentSample++;
    }

    public void appendSample(long timestampUs, boolean isKeyframe) {
        if (lastTimestamp == -1) {
            lastTimestamp = timestampUs;
        }
        if (isKeyframe) {
            if (sampleCount == syncIndices.length) {
                // Grows both parallel arrays by half when full (512 to 768), keeping them the same
                // length.
                timestamps = Arrays.copyOf(timestamps, timestamps.length * 3 / 2);
                syncIndices = Arrays.copyOf(syncIndices, syncIndices.length * 3 / 2);
            }

            timestamps[sampleCount] = timestampUs;
            // Only keyframes are stored, but sampleIndex counts every sample, so syncIndices stays
            // ascending.
            syncIndices[sampleCount] = sampleIndex;
            sampleCount++;
        }

        sampleIndex++;
    }

    public boolean isSyncSample(int sampleId) {
        return firstSyncSample == sampleId || secondSyncSample == sampleId;
    }

    public final long scaleTime(int index) {
        // timeScale is a long, so the product is computed in long. Example: index 3, timeScale
        // 1000, defaultDuration 30 gives 100.
        return index * timeScale / defaultDuration;
    }

    public void trim() {
        // Cuts the arrays to the filled length, so the binary searches see only recorded entries.
        timestamps = Arrays.copyOf(timestamps, sampleCount);
        syncIndices = Arrays.copyOf(syncIndices, sampleCount);

        if (hasSyncTable() && track.editListCount != 0) {
            if (sampleCount > 0) {
                defaultDuration = sampleCount;
            }

        }
    }

    public long getFrameDurationUs() {
        return scaleTime(1);
    }

    public boolean writeSample(SampleInput input) throws IOException {
        // sampleData reports how much it consumed, so a sample may take several calls.
        // setSampleSize must run first to set the amount still owed.
        remainingSamples -= output.sampleData(input, remainingSamples, false);
        boolean res = remainingSamples == 0;
        if (res) {
            if (chunkSampleCount > 0) {
                long timeUs = getCurrentTimeUs();
                int flags = isCurrentSync() ? 1 : 0;
                // The flag is 1 when the current sample is a recorded keyframe. The time is taken
                // before advance moves to the next sample.
                output.sendSample(timeUs, flags, chunkSampleCount, 0, null);
            }

            advance();
        }

        return res;
    }

    public final PlaybackPosition getSampleAt(int index) {
        // The time is derived from the keyframe's sample index, while the position comes from the
        // value stored by appendSample.
        long timeUs = syncIndices[index] * getFrameDurationUs();
        long position = timestamps[index];

        return new PlaybackPosition(timeUs, position);
    }

    public boolean isCurrentSync() {
        // Arrays.binarySearch needs ascending input, which appendSample's ever-growing sampleIndex
        // provides.
        return Arrays.binarySearch(syncIndices, currentSample) >= 0;
    }

    public ConfigRequest.SeekPoints getSeekPoints(long timeUs) {
        if (sampleCount == 0) {
            return new ConfigRequest.SeekPoints(new PlaybackPosition(0L, lastTimestamp));
        }

        // Example: a frame duration of 40000 and timeUs 100000 give target sample 2.
        int targetSampleId = (int) (timeUs / getFrameDurationUs());
        int index = Util2.binarySearchCeil(syncIndices, targetSampleId, true, true);

        if (syncIndices[index] == targetSampleId) {
            return new ConfigRequest.SeekPoints(getSampleAt(index));
        }

        PlaybackPosition value = getSampleAt(index);
        int i = index + 1;

        // If the keyframe after the chosen one exists, it is returned as a second seek point.
        if (i < timestamps.length) {
            return new ConfigRequest.SeekPoints(value, getSampleAt(i));
        }

        return new ConfigRequest.SeekPoints(value);
    }


}
