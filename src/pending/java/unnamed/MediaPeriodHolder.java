/*
 * Wraps one media period in a chain of holders linked through next. The constructor creates the
 * period from MediaSource5 right away, clipping it when an end position is known. reselectTracks
 * marks the holder started, reads the period's track groups, selects tracks through loadControl
 * and applies the selection to obtain sample streams. rendererPositionOffsetUs converts between
 * renderer time and period time, with renderer time equal to period time plus the offset.
 * Selection enable/disable hooks act only while the holder is last in the chain, so setNext and
 * applyTrackSelection bracket their changes with disableTrackStreams and enableTrackStreams.
 * release disables the selections, then releases the period.
 */
package unnamed;

import androidx.media3.exoplayer.ExoPlaybackException;
import androidx.media3.exoplayer.source.ClippingMediaPeriod;
import androidx.media3.exoplayer.source.MediaPeriod;
import androidx.media3.exoplayer.source.MediaSource;

import java.io.IOException;
import androidx.media3.common.Timeline;
import androidx.media3.exoplayer.source.SampleStream;

public final class MediaPeriodHolder {
    public final Renderer[] renderers;
    public boolean started;
    public final MediaSource5 mediaSource5;
    public final MediaPeriod mediaPeriod;
    public final Object uid;
    public MediaPeriodState info;
    public MediaPeriodHolder next;
    public final LoadControl loadControl;
    public RouteSegmentKeys trackSelectorResult;
    /**
     * Index i in sampleStreams and streamResetFlags corresponds to renderer i, so both are sized
     * by the renderer array.
     */
    public final SampleStream[] sampleStreams;
    public final boolean[] streamResetFlags;
    /**
     * Buffer depth past the start position that isFullyBuffered accepts as enough.
     */
    public final long targetBufferUs;
    public long rendererPositionOffsetUs;
    public boolean prepared;
    public boolean hasEnabledTracks;
    public boolean hasPendingCreate;
    public TrackGroupArray2 trackGroups = TrackGroupArray2.EMPTY;

    public interface MediaPeriodFactory {
        MediaPeriodHolder create(MediaPeriodState info, long rendererPositionOffsetUs);
    }

    public MediaPeriodHolder(Renderer[] renderers, long rendererPositionOffsetUs, LoadControl loadControl, Allocator allocator, MediaSource5 mediaSource5, MediaPeriodState info, RouteSegmentKeys emptyTrackSelectorResult, long targetBufferUs) {
        this.renderers = renderers;
        this.rendererPositionOffsetUs = rendererPositionOffsetUs;
        this.loadControl = loadControl;
        this.mediaSource5 = mediaSource5;
        MediaSource.MediaPeriodId periodId = info.periodId;
        Object obj = periodId.periodUid;
        this.uid = obj;
        this.info = info;
        this.targetBufferUs = targetBufferUs;
        this.trackSelectorResult = emptyTrackSelectorResult;
        this.sampleStreams = new SampleStream[renderers.length];
        this.streamResetFlags = new boolean[renderers.length];
        // Creating a holder already creates a period in the source, so a holder that is dropped
        // must go through release.
        MediaPeriod period = createMediaPeriod(periodId, mediaSource5, allocator, info.startPositionUs, info.endPositionUs, info.isDynamic);
        this.mediaPeriod = period;
    }

    public static void releaseMediaPeriod(MediaSource5 mediaSource5, MediaPeriod mediaPeriod) {
        // Failures are caught and logged, so releasing a period does not interrupt the caller.
        try {
            // a clipped period is released through the period it wraps
            if (mediaPeriod instanceof ClippingMediaPeriod) {
                mediaSource5.releasePeriod(((ClippingMediaPeriod) mediaPeriod).mediaPeriod);
                return;
            }
            mediaSource5.releasePeriod(mediaPeriod);
        } catch (RuntimeException e) {
            LogHelper.error("MediaPeriodHolder", "Period release failed.", e);
        }
    }

    public static MediaPeriod createMediaPeriod(MediaSource.MediaPeriodId periodId, MediaSource5 mediaSource5, Allocator allocator, long startPositionUs, long endPositionUs, boolean isDynamic) {
        MediaPeriod period = mediaSource5.createPeriod(periodId, allocator, startPositionUs);
        // -9223372036854775807L is media3's unset-time marker, Long.MIN_VALUE + 1. With a set end,
        // the period is clipped from 0 to endPositionUs and the second argument is !isDynamic.
        if (endPositionUs != -9223372036854775807L) {
            return new ClippingMediaPeriod(period, !isDynamic, 0L, endPositionUs);
        }
        return period;
    }

    public final long getRendererPositionOffsetUs() {
        return this.rendererPositionOffsetUs;
    }

    public final TrackGroupArray2 getTrackGroups() {
        return this.trackGroups;
    }

    public final RouteSegmentKeys getTrackSelectorResult() {
        return this.trackSelectorResult;
    }

    public final MediaPeriodHolder getNext() {
        return this.next;
    }

    /**
     * Ready once started, and either no renderer outside track type -2 has a stream, or
     * getBufferedPositionUs reports Long.MIN_VALUE. getBufferedPositionUs reads that value as buffered
     * through the duration.
     */
    public final boolean isReady() {
        return this.started && (!this.hasEnabledTracks || this.mediaPeriod.getBufferedPositionUs() == Long.MIN_VALUE);
    }

    public final void setRendererPositionOffsetUs(long j) {
        this.rendererPositionOffsetUs = j;
    }

    /**
     * Passing the current next is a no-op. Otherwise the selections are disabled while this holder
     * may still be last, the link changes, and enable runs only if it is still last. Example:
     * giving a last holder a successor disables its selections, and the following enable does
     * nothing.
     */
    public final void setNext(MediaPeriodHolder mediaPeriodHolder) {
        if (mediaPeriodHolder == this.next) {
            return;
        }
        disableTrackStreams();
        this.next = mediaPeriodHolder;
        enableTrackStreams();
    }

    public final void prepare(MediaPeriod.Callback callback, long startPositionUs) {
        // Only sets hasPendingCreate; the started flag is set later, by reselectTracks.
        this.hasPendingCreate = true;
        this.mediaPeriod.prepare(callback, startPositionUs);
    }

    public final void reevaluateBuffer(long rendererPositionUs) {
        // Only the last holder may reevaluate; the renderer position is converted to period time
        // first, and nothing happens before start.
        Preconditions3.checkState(isLastPeriod());
        if (this.started) {
            this.mediaPeriod.reevaluateBuffer(toPeriodTime(rendererPositionUs));
        }
    }

    /**
     * Returns true when an IOException surfaced and false otherwise. Before start the period is
     * probed through maybeThrowPrepareError; after start, each non-null sample stream is checked.
     */
    public final boolean continueLoading() {
        try {
            if (!this.started) {
                this.mediaPeriod.maybeThrowPrepareError();
            } else {
                for (SampleStream sampleStream : this.sampleStreams) {
                    if (sampleStream != null) {
                        sampleStream.maybeThrowError();
                    }
                }
            }
            return false;
        } catch (IOException e) {
            return true;
        }
    }

    public final RouteSegmentKeys selectTracks(float playbackSpeed, Timeline timeline, boolean requireReselectOnSourceUpdate) throws ExoPlaybackException {
        RouteSegmentKeys tracks = this.loadControl.selectTracks(this.renderers, this.getTrackGroups(), this.info.periodId, timeline);
        // Consistency check: a selected index needs a snapshot unless its renderer has track type
        // -2, and an unselected index must have none.
        for (int i = 0; i < tracks.size; i++) {
            if (tracks.isNonNullAt(i)) {
                Preconditions3.checkState(tracks.snapshots[i] != null || this.renderers[i].getTrackType() == -2);
            } else {
                Preconditions3.checkState(tracks.snapshots[i] == null);
            }
        }

        // Each non-null snapshot receives playbackSpeed through setVolume and then onEnabled with
        // the reselect flag.
        for (TrackRenderer trackRenderer : tracks.snapshots) {
            if (trackRenderer != null) {
                trackRenderer.setVolume(playbackSpeed);
                trackRenderer.onEnabled(requireReselectOnSourceUpdate);
            }
        }

        return tracks;
    }

    /**
     * After the period fills the streams, selected renderers of track type -2 are given
     * EmptySampleStream instances.
     */
    public final void setEmptySampleStreams(SampleStream[] sampleStreams) {
        int i = 0;
        do {
            Renderer[] renderers = this.renderers;
            if (i >= renderers.length) {
                return;
            }
            // renderers of track type -2 take no media and get an empty stream when enabled
            if (renderers[i].getTrackType() == -2 && this.trackSelectorResult.isNonNullAt(i)) {
                sampleStreams[i] = new EmptySampleStream();
            }
            i++;
        } while (true);
    }

    /**
     * Entries for track type -2 are nulled before the period selects tracks, so the period only
     * sees streams it created.
     */
    public final void clearSampleStreams(SampleStream[] sampleStreams) {
        int i = 0;
        while (true) {
            Renderer[] renderers = this.renderers;
            if (i < renderers.length) {
                if (renderers[i].getTrackType() == -2) {
                    sampleStreams[i] = null;
                }
                i++;
            } else {
                return;
            }
        }
    }

    public final void reselectTracks(float playbackSpeed, Timeline timeline, boolean requireReselectOnSourceUpdate) throws ExoPlaybackException {
        // The holder counts as started from here on, which changes the results of
        // getBufferedPositionUs, isReady and continueLoading.
        this.started = true;
        TrackGroupArray2 tracksx = this.mediaPeriod.getTrackGroups();
        this.trackGroups = tracksx;
        RouteSegmentKeys routeSegmentKeys = selectTracks(playbackSpeed, timeline, requireReselectOnSourceUpdate);
        MediaPeriodState info = this.info;
        long startPositionUs = info.startPositionUs;
        long durationUs = info.durationUs;
        // A start at or past a known duration is pulled back to just before the end; example:
        // start 10_000_000 with duration 8_000_000 becomes 7_999_999. An unset duration keeps the
        // start.
        long newStartPositionUs = (durationUs == -9223372036854775807L || startPositionUs < durationUs) ? startPositionUs : Math.max(0L, durationUs - 1);
        long newStartPositionUs2 = applyTrackSelection(routeSegmentKeys, newStartPositionUs, false);
        // Keeps the renderer time of the period start unchanged: start + offset is preserved.
        // Example: old start 500, new start 400, offset 1_000 becomes 1_100, and 400 + 1_100 = 500
        // + 1_000.
        this.rendererPositionOffsetUs += this.info.startPositionUs - newStartPositionUs2;
        this.info = this.info.withStartPositionUs(newStartPositionUs2);
        return;
    }

    public final boolean isLastPeriod() {
        return this.next == null;
    }

    public final long getBufferedPositionUs() {
        long bufferedPositionUs;
        if (!this.started) {
            // Before start, nothing is reported as buffered beyond the start position.
            return this.info.startPositionUs;
        }
        if (this.hasEnabledTracks) {
            bufferedPositionUs = this.mediaPeriod.getBufferedPositionUs();
        } else {
            bufferedPositionUs = Long.MIN_VALUE;
        }
        // Long.MIN_VALUE, from the period or from having no enabled tracks, is reported as
        // buffered up to durationUs.
        return bufferedPositionUs == Long.MIN_VALUE ? this.info.durationUs : bufferedPositionUs;
    }

    public final long getRendererTimeUs() {
        return this.info.startPositionUs + this.rendererPositionOffsetUs;
    }

    public final long toPeriodTime(long rendererTimeUs) {
        return rendererTimeUs - getRendererPositionOffsetUs();
    }

    public final long toRendererTime(long periodTimeUs) {
        return getRendererPositionOffsetUs() + periodTimeUs;
    }

    public final long getTotalBufferedDurationUs() {
        // Reports 0 before start and mediaPeriod.getNextLoadPositionUs afterwards.
        if (!this.started) {
            return 0L;
        }
        return this.mediaPeriod.getNextLoadPositionUs();
    }

    public final boolean matchesPeriodInfo(MediaPeriodState other) {
        // Durations are compared with Durations.areCompatible; start positions and period ids must
        // match exactly.
        return Durations.areCompatible(this.info.durationUs, other.durationUs)
                && this.info.startPositionUs == other.startPositionUs
                && this.info.periodId.equals(other.periodId);
    }

    public final long applyTrackSelection(RouteSegmentKeys trackSelectorResult, long positionUs, boolean forceRecreateStreams) {
        // Uses an all-false mayRetainStreamFlags array of renderer length.
        return applyTrackSelection(trackSelectorResult, positionUs, forceRecreateStreams, new boolean[this.renderers.length]);
    }

    public final long applyTrackSelection(
            RouteSegmentKeys routeSegmentKeys, long position, boolean forceRecreateStreams, boolean[] mayRetainStreamFlags) {
        for (int i = 0; i < routeSegmentKeys.size; i++) {
            // A flag is true when the selection at i is equivalent to the previous result and
            // recreation is not forced; the array is passed to mediaPeriod.selectTracks together
            // with the streams.
            this.streamResetFlags[i] = !forceRecreateStreams && routeSegmentKeys.isEquivalent(this.trackSelectorResult, i);
        }
        // Order matters: type -2 entries are cleared, old selections disabled, the result swapped,
        // and the new selections enabled before the period builds streams.
        clearSampleStreams(this.sampleStreams);
        disableTrackStreams();
        this.trackSelectorResult = routeSegmentKeys;
        enableTrackStreams();
        long newPositionUs = this.mediaPeriod.selectTracks(routeSegmentKeys.snapshots, this.streamResetFlags, this.sampleStreams, mayRetainStreamFlags, position);
        setEmptySampleStreams(this.sampleStreams);
        // Recomputed each time: true only if some renderer other than track type -2 ended up with
        // a stream.
        this.hasEnabledTracks = false;
        for (int i = 0; i < this.sampleStreams.length; i++) {
            if (this.sampleStreams[i] != null) {
                Preconditions3.checkState(routeSegmentKeys.isNonNullAt(i));
                if (this.renderers[i].getTrackType() != -2) {
                    this.hasEnabledTracks = true;
                }
            } else {
                Preconditions3.checkState(routeSegmentKeys.snapshots[i] == null);
            }
        }
        return newPositionUs;
    }

    public final void updateClipping() {
        MediaPeriod period = this.mediaPeriod;
        if (period instanceof ClippingMediaPeriod) {
            MediaPeriodState info = this.info;
            long endPositionUs = info.endPositionUs;
            // An unset end becomes Long.MIN_VALUE before it is passed to updateClipping; clipping
            // still starts at 0.
            long endUs = endPositionUs == -9223372036854775807L ? Long.MIN_VALUE : endPositionUs;
            ((ClippingMediaPeriod) period).updateClipping(0L, endUs);
        }
    }

    public final void sendMessage(TimeSpan message) {
        // Only the last holder in the chain may continue loading.
        Preconditions3.checkState(isLastPeriod());
        this.mediaPeriod.continueLoading(message);
    }

    public final void disableTrackStreams() {
        // Holders with a successor leave their selections untouched.
        if (isLastPeriod()) {
            for (int i = 0; i < this.trackSelectorResult.size; i++) {
                boolean enabled = this.trackSelectorResult.isNonNullAt(i);
                TrackRenderer selection = this.trackSelectorResult.snapshots[i];
                if (enabled && selection != null) {
                    selection.disable();
                }
            }
        }
    }

    public final void enableTrackStreams() {
        if (isLastPeriod()) {
            for (int i = 0; i < this.trackSelectorResult.size; i++) {
                boolean enabled = this.trackSelectorResult.isNonNullAt(i);
                TrackRenderer selection = this.trackSelectorResult.snapshots[i];
                if (enabled && selection != null) {
                    selection.enable();
                }
            }
        }
    }

    public final boolean isFullyBuffered() {
        // Example: with start 0, target 2_500_000 and buffered 5_000_000, the difference 5_000_000
        // meets the target, so this returns true even when isReady is false.
        return this.started && (isReady() || getBufferedPositionUs() - this.info.startPositionUs >= this.targetBufferUs);
    }

    public final void release() {
        // Selections are disabled before the period is released, so no enabled selection remains
        // once the period is gone.
        disableTrackStreams();
        releaseMediaPeriod(this.mediaSource5, this.mediaPeriod);
    }

}
