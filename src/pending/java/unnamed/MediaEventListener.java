/*
 * Listener contract for media playback events built on androidx.media3 types. Every callback has
 * an empty default body, so an implementation overrides only the events it needs and ignores the
 * rest. Every callback except onEvents first receives an EventTime snapshot of clock, timelines,
 * windows, periods and playback positions; onEvents receives the PlayerEvents and an Events bundle
 * pairing event ids with their EventTimes. Deprecated callbacks still have empty defaults and can
 * be overridden like the rest. EventTime is an immutable value with field-by-field equality.
 */
package unnamed;

import android.util.SparseArray;

import androidx.media3.common.PlaybackException;
import androidx.media3.exoplayer.audio.AudioSink;
import androidx.media3.exoplayer.drm.import_;
import androidx.media3.exoplayer.source.MediaSource;

import java.io.IOException;
import java.util.List;
import java.util.Objects;
import androidx.media3.common.Timeline;
import androidx.media3.common.MediaItem;
import androidx.media3.common.text.Cue;
import androidx.media3.exoplayer.source.MediaLoadData;

public interface MediaEventListener {

    default void onSurfaceSizeChanged(MediaEventListener.EventTime eventTime, int i, int i2) {
    }

    default void onTrackSelectionsChanged(MediaEventListener.EventTime eventTime, ScaledSize scaledSize) {
    }

    /**
     * Same parameters as onIsLoadingChanged further down; overriding one does not affect the
     * other, since each default is independent.
     */
    @Deprecated
    default void onLoadingChanged(MediaEventListener.EventTime eventTime, boolean z) {
    }

    default void onRepeatModeChanged(MediaEventListener.EventTime eventTime, int i) {
    }

    default void onAudioSessionChanged(MediaEventListener.EventTime eventTime, AudioSink.gGv config) {
    }

    /**
     * onVideoDecoderInitializedWithDuration has the identical parameter list; the two are separate
     * hooks and each is overridden on its own.
     */
    default void onVideoDecoderInitialized(MediaEventListener.EventTime eventTime, String str, long j, long j2) {
    }

    default void onMediaItemTransition(MediaEventListener.EventTime eventTime, MediaItem mediaItem, int i) {
    }

    default void onPlaybackStateChanged(MediaEventListener.EventTime eventTime, int i) {
    }

    default void onTrackSelected(MediaEventListener.EventTime eventTime, PlayerEvents.EventFlags eventFlags) {
    }

    default void onPlayWhenReadyChanged(MediaEventListener.EventTime eventTime, int i, boolean z) {
    }

    /**
     * The only callback without a leading EventTime: read events.getEventId(k) for positions 0 to
     * events.size() - 1 and pass each id, not k, to events.getEventTime.
     */
    default void onEvents(PlayerEvents playerEvents, MediaEventListener.Events events) {
    }

    default void onVolumeChanged(MediaEventListener.EventTime eventTime, AudioVolume audioVolume) {
    }

    default void onSkipSilenceChanged(MediaEventListener.EventTime eventTime, boolean z) {
    }

    default void onVideoDecoderReleased(MediaEventListener.EventTime eventTime, String str) {
    }

    @Deprecated
    default void onSeekStarted(MediaEventListener.EventTime eventTime) {
    }

    @Deprecated
    default void onDroppedFrames(MediaEventListener.EventTime eventTime, int i) {
    }

    /**
     * onPlayerErrorChanged takes the same two parameters but is a distinct callback, so overriding
     * this one alone leaves the other a no-op.
     */
    default void onPlayerError(MediaEventListener.EventTime eventTime, PlaybackException playbackException) {
    }

    default void onPlaybackPositionChanged(MediaEventListener.EventTime eventTime, long j) {
    }

    default void onVideoSizeChanged(MediaEventListener.EventTime eventTime, int i, int i2, boolean z) {
    }

    default void onVideoEnabled(MediaEventListener.EventTime eventTime, Format2 format2) {
    }

    default void onIsLoadingChanged(MediaEventListener.EventTime eventTime, boolean z) {
    }

    @Deprecated
    default void onAudioDecoderInitialized(MediaEventListener.EventTime eventTime, String str, long j) {
    }

    default void onAudioInputFormatChanged(MediaEventListener.EventTime eventTime, Format2 format2) {
    }

    default void onDeviceInfoChanged(MediaEventListener.EventTime eventTime, Metadata metadata) {
    }

    @Deprecated
    default void onDrmSessionAcquiredLegacy(MediaEventListener.EventTime eventTime) {
    }

    /**
     * Four-argument form; onLoadCompletedLegacy has the same first three parameters without the
     * trailing int, and onLoadStarted, onLoadCanceled and onLoadError share the DownloadRequest
     * and MediaLoadData pair.
     */
    default void onLoadCompleted(MediaEventListener.EventTime eventTime, DownloadRequest downloadRequest, MediaLoadData mediaLoadData, int i) {
    }

    default void onShuffleModeChanged(MediaEventListener.EventTime eventTime, CompositeKey compositeKey) {
    }

    default void onAudioSinkError(MediaEventListener.EventTime eventTime, Exception exc) {
    }

    default void onPlayerReleased(MediaEventListener.EventTime eventTime) {
    }

    default void onPositionDiscontinuity(MediaEventListener.EventTime eventTime, TrackGroupList trackGroupList) {
    }

    @Deprecated
    default void onAudioDecoderReleased(MediaEventListener.EventTime eventTime, String str, long j) {
    }

    default void onAudioAttributesChanged(MediaEventListener.EventTime eventTime, AudioAttributesCompat audioAttributesCompat) {
    }

    default void onAudioCodecError(MediaEventListener.EventTime eventTime, String str) {
    }

    default void onVideoCodecError(MediaEventListener.EventTime eventTime, Exception exc) {
    }

    @Deprecated
    default void onDrmSessionReleased(MediaEventListener.EventTime eventTime) {
    }

    default void onBandwidthEstimate(MediaEventListener.EventTime eventTime, int i, long j) {
    }

    default void onBytesTransferred(MediaEventListener.EventTime eventTime, int i, long j, long j2) {
    }

    default void onIsPlayingChanged(MediaEventListener.EventTime eventTime, boolean z) {
    }

    default void onAudioSinkUnderrun(MediaEventListener.EventTime eventTime, AudioSink.gGv config) {
    }

    default void onDroppedVideoFrames(MediaEventListener.EventTime eventTime, long j, int i) {
    }

    @Deprecated
    default void onCues(MediaEventListener.EventTime eventTime, List<Cue> list) {
    }

    default void onDrmSessionError(MediaEventListener.EventTime eventTime, Exception exc) {
    }

    default void onPlaybackSuppressionReasonChanged(MediaEventListener.EventTime eventTime, int i) {
    }

    default void onDrmKeysRemoved(MediaEventListener.EventTime eventTime) {
    }

    default void onMetadata(MediaEventListener.EventTime eventTime, WorkSpecList WorkSpecList) {
    }

    default void onDrmKeysLoaded(MediaEventListener.EventTime eventTime) {
    }

    default void onUpstreamDiscarded(MediaEventListener.EventTime eventTime, MediaLoadData mediaLoadData) {
    }

    default void onPlaybackSpeedChanged(MediaEventListener.EventTime eventTime, float f) {
    }

    default void onVideoInputFormatChanged(MediaEventListener.EventTime eventTime, Format2 format2) {
    }

    default void onVideoDisabled(MediaEventListener.EventTime eventTime, int i) {
    }

    /**
     * onTimelineChanged and onMediaMetadataChanged take identical parameter lists, so only the
     * method called tells the two events apart.
     */
    default void onTimelineChanged(MediaEventListener.EventTime eventTime, androidx.media3.common.Format value, MediaKey mediaKey) {
    }

    /**
     * obj is typed only as Object, so an override has to check its type before casting it.
     */
    default void onRenderedFirstFrame(MediaEventListener.EventTime eventTime, Object obj, long j) {
    }

    default void onMediaMetadataChanged(MediaEventListener.EventTime eventTime, androidx.media3.common.Format value, MediaKey mediaKey) {
    }

    default void onVideoDecoderInitializedWithDuration(MediaEventListener.EventTime eventTime, String str, long j, long j2) {
    }

    default void onDrmSessionAcquired(MediaEventListener.EventTime eventTime, import_ session) {
    }

    default void onPlaylistMetadataChanged(MediaEventListener.EventTime eventTime, PlaylistMetadata playlistMetadata) {
    }

    default void onPositionDiscontinuityWithReason(MediaEventListener.EventTime eventTime, PlayerEvents.PositionInfo positionInfo, PlayerEvents.PositionInfo positionInfo2, int i) {
    }

    default void onLoadStarted(MediaEventListener.EventTime eventTime, DownloadRequest downloadRequest, MediaLoadData mediaLoadData) {
    }

    @Deprecated
    default void onPlayerStateChangedLegacy(MediaEventListener.EventTime eventTime, boolean z, int i) {
    }

    default void onSeekBackIncrementChanged(MediaEventListener.EventTime eventTime, int i) {
    }

    default void onSeekForwardIncrementChanged(MediaEventListener.EventTime eventTime) {
    }

    default void onPlayerErrorChanged(MediaEventListener.EventTime eventTime, PlaybackException playbackException) {
    }

    default void onAvailableCommandsChanged(MediaEventListener.EventTime eventTime, boolean z, int i) {
    }

    /**
     * Deprecated variant taking three ints and a float, while onVideoSizeChanged takes two ints
     * and a boolean; each has to be overridden separately.
     */
    @Deprecated
    default void onVideoSizeChangedLegacy(MediaEventListener.EventTime eventTime, int i, int i2, int i3, float f) {
    }

    default void onLoadCanceled(MediaEventListener.EventTime eventTime, DownloadRequest downloadRequest, MediaLoadData mediaLoadData) {
    }

    default void onMaxSeekToPreviousPositionChanged(MediaEventListener.EventTime eventTime, PlaybackParameters playbackParameters) {
    }

    default void onSurfaceSizeChangedLegacy(MediaEventListener.EventTime eventTime, int i) {
    }

    default void onVideoFrameProcessingOffset(MediaEventListener.EventTime eventTime, int i, long j, long j2) {
    }

    default void onAudioEnabled(MediaEventListener.EventTime eventTime, Format2 format2) {
    }

    default void onShuffleModeEnabledChanged(MediaEventListener.EventTime eventTime, boolean z) {
    }

    default void onVideoSinkError(MediaEventListener.EventTime eventTime, Exception exc) {
    }

    @Deprecated
    default void onLoadCompletedLegacy(MediaEventListener.EventTime eventTime, DownloadRequest downloadRequest, MediaLoadData mediaLoadData) {
    }

    /**
     * Carries the IOException and the boolean z alongside the request and load data; an
     * implementation that does not override this drops load errors silently.
     */
    default void onLoadError(MediaEventListener.EventTime eventTime, DownloadRequest downloadRequest, MediaLoadData mediaLoadData, IOException iOException, boolean z) {
    }

    default void onDeviceVolumeChanged(MediaEventListener.EventTime eventTime, int i) {
    }

    default void onDownstreamFormatChanged(MediaEventListener.EventTime eventTime, MediaLoadData mediaLoadData) {
    }

    /**
     * Bundles the ListenerFlags with a SparseArray from event id to EventTime that holds only the
     * ids present in the flags.
     */
    public static final class Events {

        public final ListenerFlags trackGroups;
        public final SparseArray<MediaEventListener.EventTime> eventTimes;

        public Events(ListenerFlags trackGroups, SparseArray<MediaEventListener.EventTime> sparseArray) {
            this.trackGroups = trackGroups;
            // Sized to the flag count and filled in flag order: each id from the flags is looked
            // up in the given array and passed through Preconditions3.requireNonNull, and entries
            // under other ids are left out. Example: flags with ids 3 and 7 and a given array
            // holding 3, 7 and 8 produce an array with just 3 and 7.
            SparseArray<MediaEventListener.EventTime> eventTimes = new SparseArray<>(trackGroups.size());
            for (int i = 0; i < trackGroups.size(); i++) {
                int eventId = trackGroups.getEventId(i);
                eventTimes.append(eventId, Preconditions3.requireNonNull(sparseArray.get(eventId)));
            }
            this.eventTimes = eventTimes;
        }

        public int size() {
            return this.trackGroups.size();
        }

        public boolean containsEvent(int eventId) {
            return this.trackGroups.containsEvent(eventId);
        }

        /**
         * Position-based: i runs from 0 to size() - 1 and yields the id stored at that position of
         * the flags.
         */
        public int getEventId(int i) {
            return this.trackGroups.getEventId(i);
        }

        /**
         * Key-based, unlike getEventId: the argument is an event id, because SparseArray.get looks
         * up by key. Example: with flag ids 3 and 7, getEventTime(7) returns the stored time,
         * while getEventTime(1) finds no entry and passes null to Preconditions3.requireNonNull.
         */
        public MediaEventListener.EventTime getEventTime(int i) {
            return Preconditions3.requireNonNull(this.eventTimes.get(i));
        }
    }

    /**
     * All ten fields are final and set once in the constructor, so instances behave as values and
     * can serve as map keys with the equals and hashCode below.
     */
    public static final class EventTime {

        public final long realtimeMs;

        /**
         * timeline, mediaPeriodId, currentTimeline and currentMediaPeriodId are compared with
         * Objects.equals and hashed with Objects.hash, so null in any of them breaks neither
         * method.
         */
        public final Timeline timeline;

        public final int windowIndex;

        public final MediaSource.MediaPeriodId mediaPeriodId;

        public final long eventPlaybackPositionMs;

        public final Timeline currentTimeline;

        public final int currentWindowIndex;

        public final MediaSource.MediaPeriodId currentMediaPeriodId;

        public final long currentPlaybackPositionMs;

        public final long totalBufferedDurationMs;

        public EventTime(long realtimeMs, Timeline timeline, int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, long eventPlaybackPositionMs, Timeline currentTimeline, int currentWindowIndex, MediaSource.MediaPeriodId currentMediaPeriodId, long currentPlaybackPositionMs, long totalBufferedDurationMs) {
            this.realtimeMs = realtimeMs;
            this.timeline = timeline;
            this.windowIndex = windowIndex;
            this.mediaPeriodId = mediaPeriodId;
            this.eventPlaybackPositionMs = eventPlaybackPositionMs;
            this.currentTimeline = currentTimeline;
            this.currentWindowIndex = currentWindowIndex;
            this.currentMediaPeriodId = currentMediaPeriodId;
            this.currentPlaybackPositionMs = currentPlaybackPositionMs;
            this.totalBufferedDurationMs = totalBufferedDurationMs;
        }

        @Override
        public boolean equals(Object o) {
            // Identity shortcut first; the getClass comparison then rejects null and any object of
            // another class before the cast.
            if (this == o) {
                return true;
            } else if (o == null || EventTime.class != o.getClass()) {
                return false;
            } else {
                MediaEventListener.EventTime eventTime = (MediaEventListener.EventTime) o;
                // The six primitive fields are compared with == before the four reference fields,
                // so the cheap checks can end the comparison early.
                return this.realtimeMs == eventTime.realtimeMs && this.windowIndex == eventTime.windowIndex && this.eventPlaybackPositionMs == eventTime.eventPlaybackPositionMs && this.currentWindowIndex == eventTime.currentWindowIndex && this.currentPlaybackPositionMs == eventTime.currentPlaybackPositionMs && this.totalBufferedDurationMs == eventTime.totalBufferedDurationMs && Objects.equals(this.timeline, eventTime.timeline) && Objects.equals(this.mediaPeriodId, eventTime.mediaPeriodId) && Objects.equals(this.currentTimeline, eventTime.currentTimeline) && Objects.equals(this.currentMediaPeriodId, eventTime.currentMediaPeriodId);
            }
        }

        @Override
        public int hashCode() {
            // Hashes exactly the ten fields that equals compares, so equal snapshots always share
            // a hash code.
            return Objects.hash(Long.valueOf(this.realtimeMs), this.timeline, Integer.valueOf(this.windowIndex), this.mediaPeriodId, Long.valueOf(this.eventPlaybackPositionMs), this.currentTimeline, Integer.valueOf(this.currentWindowIndex), this.currentMediaPeriodId, Long.valueOf(this.currentPlaybackPositionMs), Long.valueOf(this.totalBufferedDurationMs));
        }
    }
}
