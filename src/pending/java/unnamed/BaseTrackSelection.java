/*
 * Holds a fixed selection of one or more tracks from a TrackGroupArray, ordered from highest to
 * lowest bitrate, and translates between selection indices, formats and indices in the group;
 * subclasses supply getSelectedIndex. formats and formatSupport are parallel arrays: formats[i] is
 * the i-th track by bitrate and formatSupport[i] is its position in the group. blacklistUntil
 * keeps a per-track elapsedRealtime deadline that skipData extends and isSourceReady tests.
 * Equality and the cached hash depend only on the group and formatSupport.
 */
package unnamed;

import android.os.SystemClock;

import java.util.Arrays;
import java.util.List;
import androidx.media3.exoplayer.source.TrackGroupArray;

public abstract class BaseTrackSelection implements TrackRenderer {
    /**
     * Per selection index, the elapsedRealtime millisecond until which that track is excluded; the
     * zero from allocation means not excluded.
     */
    public final long[] blacklistUntil;
    public final androidx.media3.common.Format[] formats;
    public final int[] formatSupport;
    /**
     * Zero means not yet computed; see hashCode.
     */
    public int hashCodeCache;
    public final int length;
    public final int priority;
    public final TrackGroupArray trackGroup;
    public boolean enabled;

    @Override
    public void enable() {
    }

    @Override
    public void disable() {
    }

    @Override
    public int selectTracks(long j, List<? extends SingleSampleMediaChunk> list) {
        return list.size();
    }

    public BaseTrackSelection(TrackGroupArray trackGroupArray, int... iArr) {
        this(trackGroupArray, iArr, 0);
    }

    public BaseTrackSelection(TrackGroupArray trackGroupArray, int[] iArr, int i) {
        // An empty index array is rejected; priority is 0 when the varargs constructor is used.
        Preconditions3.checkState(iArr.length > 0);
        this.priority = i;
        this.trackGroup = Preconditions3.requireNonNull(trackGroupArray);
        this.length = iArr.length;
        this.formats = new androidx.media3.common.Format[this.length];
        for (int i2 = 0; i2 < iArr.length; i2++) {
            this.formats[i2] = trackGroupArray.getFormat(iArr[i2]);
        }
        // highest bitrate first
        Arrays.sort(this.formats, (format, format2) -> format2.bitrate - format.bitrate);
        this.formatSupport = new int[this.length];
        for (int i3 = 0; i3 < this.length; i3++) {
            // Maps each sorted format back to its position in the group, since the sort broke the
            // pairing with iArr.
            this.formatSupport[i3] = trackGroupArray.indexOf(this.formats[i3]);
        }
        this.blacklistUntil = new long[this.length];
        this.enabled = false;
    }

    @Override
    public void onEnabled(boolean z) {
        this.enabled = z;
    }

    @Override
    public final TrackGroupArray getTrackGroups() {
        return this.trackGroup;
    }

    @Override
    public final int length() {
        return this.formatSupport.length;
    }

    @Override
    public final int indexOf(androidx.media3.common.Format format) {
        for (int i = 0; i < this.length; i++) {
            // Matches by reference, so an equal but distinct Format instance is not found and
            // yields -1.
            if (this.formats[i] == format) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final int indexOf(int i) {
        for (int i2 = 0; i2 < this.length; i2++) {
            if (this.formatSupport[i2] == i) {
                return i2;
            }
        }
        return -1;
    }

    @Override
    public final androidx.media3.common.Format getSelectedFormat() {
        // getSelectedIndex is a selection index into the sorted arrays, not a group index;
        // getSelectedIndexInTrackGroup converts it.
        return this.formats[getSelectedIndex()];
    }

    @Override
    public final androidx.media3.common.Format getFormat(int i) {
        return this.formats[i];
    }

    @Override
    public final int getSelectedIndexInTrackGroup() {
        return this.formatSupport[getSelectedIndex()];
    }

    @Override
    public final int getIndexInTrackGroup(int i) {
        return this.formatSupport[i];
    }

    @Override
    public void onPlaybackSpeed(float f) {
    }

    @Override
    public boolean isSourceReady(int i, long j) {
        // True while track i is still excluded at time j, measured in the same clock as
        // blacklistUntil.
        return this.blacklistUntil[i] > j;
    }

    @Override
    public boolean skipData(int i, long j) {
        // Exclusion is allowed only when track i is already excluded or some other track is still
        // usable, so the last usable track is never excluded. With three tracks where 1 and 2 are
        // excluded, skipData(0, d) finds no other usable track and returns false. Otherwise track
        // i stays excluded until at least now plus j, with Long.MAX_VALUE given as the overflow
        // result, and max keeps a later existing deadline.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        boolean isSourceReady = isSourceReady(i, elapsedRealtime);
        for (int i2 = 0; i2 < this.length && !isSourceReady; i2++) {
            // Stays false for i itself and for excluded tracks; turns true at the first other
            // usable track, which ends the loop.
            isSourceReady = i2 != i && !isSourceReady(i2, elapsedRealtime);
        }
        if (!isSourceReady) {
            return false;
        }
        long[] jArr = this.blacklistUntil;
        jArr[i] = Math.max(jArr[i], MediaUtil.addWithOverflowDefault(elapsedRealtime, j, Long.MAX_VALUE));
        return true;
    }

    @Override
    public int hashCode() {
        // A computed hash that happens to be 0 is recomputed on every call.
        if (this.hashCodeCache == 0) {
            this.hashCodeCache = (System.identityHashCode(this.trackGroup) * 31) + Arrays.hashCode(this.formatSupport);
        }
        return this.hashCodeCache;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        BaseTrackSelection baseTrackSelection = (BaseTrackSelection) obj;
        return this.trackGroup.equals(baseTrackSelection.trackGroup) && Arrays.equals(this.formatSupport, baseTrackSelection.formatSupport);
    }
}
