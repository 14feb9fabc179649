/*
 * Snapshot of player state whose with-methods each return a new instance that differs in one field
 * or one group of fields and copies the rest. The four volatile position fields are the exception:
 * updatePositionAnchor changes the anchor in place. getEstimatedPositionUs extrapolates from that
 * anchor using elapsed real time and playback speed, but only while isPlaying holds.
 * copyWithPositionUpdate turns that estimate into a fresh anchor, so a copy made during playback
 * keeps the position reached at that moment.
 */
package unnamed;

import android.os.SystemClock;

import androidx.media3.exoplayer.ExoPlaybackException;
import androidx.media3.exoplayer.source.MediaSource;

import com.google.common.collect.ImmutableList;

import java.util.List;
import androidx.media3.common.Timeline;

public final class PlayerState {


  /**
   * Built around a fresh Object, so it equals no period id created elsewhere; createInitial uses
   * it for both the playing and the loading period.
   */
  public static final MediaSource.MediaPeriodId DUMMY_MEDIA_PERIOD_ID =
      new MediaSource.MediaPeriodId(new Object());

  /** The current {@link Timeline}. */
  public final Timeline timeline;
  /** The {@link MediaSource.MediaPeriodId} of the current period being played. */
  public final MediaSource.MediaPeriodId periodId;
  /**
   * Changed only by withUpdatedMediaPeriod, together with durationUs; every other copy carries
   * both over unchanged.
   */
  public final long contentPositionUs;
  public final long durationUs;
  /** The current playback state. */
  public final int playbackState;
  /** The current playback error, or null if this is not an error state. */
  public final ExoPlaybackException playbackError;
  /** Whether the player is currently loading. */
  public final boolean isLoading;
  /** The currently available track groups. */
  public final TrackGroupArray2 trackGroups;
  /** The result of the current track selection. */
  public final RouteSegmentKeys trackSelectorResult;
  /** The current static {@link Metadata}s. */
  public final List<Metadata> staticMetadata;
  /** The {@link MediaSource.MediaPeriodId} of the currently loading period. */
  public final MediaSource.MediaPeriodId loadingPeriodId;
  /**
   * Set only through withPlayWhenReady, together with the next two fields; isPlaying needs this
   * true and pendingSeekCount at zero.
   */
  public final boolean playWhenReady;
  public final int playbackSuppressionReason;
  public final int pendingSeekCount;
  /** Currently active playback parameters. */
  public final PlaybackParameters playbackParameters;
  public final boolean sleepingForOffload;


  /**
   * Volatile, so a write on one thread is seen by reads on other threads. Unlike the final fields
   * these can change after construction, and updatePositionAnchor rewrites the last two in place.
   */
  public volatile long bufferedPositionUs;
  public volatile long totalBufferedDurationUs;
  /**
   * A media position and the SystemClock.elapsedRealtime() stamp it belongs to;
   * getEstimatedPositionUs extrapolates from this pair.
   */
  public volatile long positionAnchorUs;
  public volatile long positionAnchorRealtimeMs;

  /**
   * Only the track selection result comes from the caller. The anchor sits at position 0 with
   * stamp 0, and isPlaying is false, so getEstimatedPositionUs returns 0 until the state changes.
   */
  public static PlayerState createInitial(RouteSegmentKeys emptyTrackSelectorResult) {
    return new PlayerState(
        Timeline.EMPTY,
        DUMMY_MEDIA_PERIOD_ID,
        /* contentPositionUs= */ -9223372036854775807L,
        /* durationUs= */ 0,
        /* playbackState= */ 1,
        /* playbackError= */ null,
        /* isLoading= */ false,
        /* trackGroups= */ TrackGroupArray2.EMPTY,
        emptyTrackSelectorResult,
        /* staticMetadata= */ ImmutableList.of(),
        DUMMY_MEDIA_PERIOD_ID,
        /* playWhenReady= */ false,
        /* playbackSuppressionReason= */ 1,
        /* pendingSeekCount= */ 0,
        PlaybackParameters.DEFAULT,
        /* bufferedPositionUs= */ 0,
        /* totalBufferedDurationUs= */ 0,
        /* positionUs= */ 0,
        /* positionAnchorRealtimeMs= */ 0,
        /* sleepingForOffload= */ false);
  }


  /**
   * Arguments are stored unchecked. The positionUs and realtimeMs pair becomes the anchor, and
   * sleepingForOffload comes after it, unlike in the field order.
   */
  public PlayerState(
      Timeline timeline,
      MediaSource.MediaPeriodId periodId,
      long contentPositionUs,
      long durationUs,
      int playbackState,
      ExoPlaybackException playbackError,
      boolean isLoading,
      TrackGroupArray2 trackGroups,
      RouteSegmentKeys trackSelectorResult,
      List<Metadata> staticMetadata,
      MediaSource.MediaPeriodId loadingPeriodId,
      boolean playWhenReady,
      int playbackSuppressionReason,
      int pendingSeekCount,
      PlaybackParameters playbackParameters,
      long bufferedPositionUs,
      long totalBufferedDurationUs,
      long positionUs,
      long realtimeMs,
      boolean sleepingForOffload) {
    this.timeline = timeline;
    this.periodId = periodId;
    this.contentPositionUs = contentPositionUs;
    this.durationUs = durationUs;
    this.playbackState = playbackState;
    this.playbackError = playbackError;
    this.isLoading = isLoading;
    this.trackGroups = trackGroups;
    this.trackSelectorResult = trackSelectorResult;
    this.staticMetadata = staticMetadata;
    this.loadingPeriodId = loadingPeriodId;
    this.playWhenReady = playWhenReady;
    this.playbackSuppressionReason = playbackSuppressionReason;
    this.pendingSeekCount = pendingSeekCount;
    this.playbackParameters = playbackParameters;
    this.bufferedPositionUs = bufferedPositionUs;
    this.totalBufferedDurationUs = totalBufferedDurationUs;
    this.positionAnchorUs = positionUs;
    this.positionAnchorRealtimeMs = realtimeMs;
    this.sleepingForOffload = sleepingForOffload;
  }


  public static MediaSource.MediaPeriodId getDummyMediaPeriodId() {
    return DUMMY_MEDIA_PERIOD_ID;
  }

  /**
   * Every copy reads the volatile fields as they are at call time, so an anchor moved by
   * updatePositionAnchor is carried into the copy.
   */
  public PlayerState withPlaybackError(ExoPlaybackException playbackError) {
    return new PlayerState(
        timeline, periodId, contentPositionUs, durationUs, playbackState, playbackError, isLoading,
        trackGroups, trackSelectorResult, staticMetadata, loadingPeriodId, playWhenReady,
        playbackSuppressionReason, pendingSeekCount, playbackParameters,
        bufferedPositionUs, totalBufferedDurationUs,
        positionAnchorUs, positionAnchorRealtimeMs, sleepingForOffload);
  }

  /**
   * Example: with playbackState 3 and playWhenReady true, a single pending seek still makes this
   * false, which freezes the estimate at the anchor.
   */
  public boolean isPlaying() {
    return playbackState == 3
        && playWhenReady
        && pendingSeekCount == 0;
  }

  /**
   * The position is written before the stamp, in two separate writes; getEstimatedPositionUs
   * re-reads the stamp to notice a change made while it reads.
   */
  public void updatePositionAnchor(long positionUs) {
    positionAnchorUs = positionUs;
    positionAnchorRealtimeMs = SystemClock.elapsedRealtime();
  }

  /**
   * Besides the period, positions, duration, buffered total and track data, this resets the anchor
   * to positionUs at the current elapsed realtime; bufferedPositionUs is kept.
   */
  public PlayerState withUpdatedMediaPeriod(MediaSource.MediaPeriodId periodId, long positionUs,
      long contentPositionUs, long durationUs, long totalBufferedDurationUs,
      TrackGroupArray2 trackGroups, RouteSegmentKeys trackSelectorResult, List<Metadata> staticMetadata) {
    return new PlayerState(
        timeline, periodId, contentPositionUs, durationUs, playbackState, playbackError, isLoading,
        trackGroups, trackSelectorResult, staticMetadata, loadingPeriodId, playWhenReady,
        playbackSuppressionReason, pendingSeekCount, playbackParameters, bufferedPositionUs,
        totalBufferedDurationUs, positionUs, SystemClock.elapsedRealtime(),
        sleepingForOffload);
  }

  /**
   * The new anchor is the estimate at this moment with a fresh stamp. When not playing, the
   * estimate is the old anchor position, so only the stamp moves.
   */
  public PlayerState copyWithPositionUpdate() {
    return new PlayerState(
        timeline, periodId, contentPositionUs, durationUs, playbackState, playbackError, isLoading,
        trackGroups, trackSelectorResult, staticMetadata, loadingPeriodId, playWhenReady,
        playbackSuppressionReason, pendingSeekCount, playbackParameters, bufferedPositionUs,
        totalBufferedDurationUs, getEstimatedPositionUs(), SystemClock.elapsedRealtime(),
        sleepingForOffload);
  }

  public PlayerState withLoading(boolean isLoading) {
    return new PlayerState(
        timeline, periodId, contentPositionUs, durationUs, playbackState, playbackError, isLoading,
        trackGroups, trackSelectorResult, staticMetadata, loadingPeriodId, playWhenReady,
        playbackSuppressionReason, pendingSeekCount, playbackParameters, bufferedPositionUs,
        totalBufferedDurationUs, positionAnchorUs, positionAnchorRealtimeMs, sleepingForOffload);
  }

  public PlayerState withTimeline(Timeline timeline) {
    return new PlayerState(
        timeline, periodId, contentPositionUs, durationUs, playbackState, playbackError, isLoading,
        trackGroups, trackSelectorResult, staticMetadata, loadingPeriodId, playWhenReady,
        playbackSuppressionReason, pendingSeekCount, playbackParameters, bufferedPositionUs,
        totalBufferedDurationUs, positionAnchorUs, positionAnchorRealtimeMs, sleepingForOffload);
  }

  /**
   * The anchor is kept. If this turns isPlaying off, later estimates fall back to the old anchor
   * position unless the anchor was updated first.
   */
  public PlayerState withPlayWhenReady(
      boolean playWhenReady, int playbackSuppressionReason, int pendingSeekCount) {
    return new PlayerState(
        timeline, periodId, contentPositionUs, durationUs, playbackState, playbackError, isLoading,
        trackGroups, trackSelectorResult, staticMetadata, loadingPeriodId, playWhenReady,
        playbackSuppressionReason, pendingSeekCount, playbackParameters, bufferedPositionUs,
        totalBufferedDurationUs, positionAnchorUs, positionAnchorRealtimeMs, sleepingForOffload);
  }

  public PlayerState withLoadingPeriodId(MediaSource.MediaPeriodId loadingPeriodId) {
    return new PlayerState(
        timeline, periodId, contentPositionUs, durationUs, playbackState, playbackError, isLoading,
        trackGroups, trackSelectorResult, staticMetadata, loadingPeriodId, playWhenReady,
        playbackSuppressionReason, pendingSeekCount, playbackParameters, bufferedPositionUs,
        totalBufferedDurationUs, positionAnchorUs, positionAnchorRealtimeMs, sleepingForOffload);
  }

  /**
   * The anchor is kept, so a later estimate applies the new speed to all real time since that
   * anchor. Calling copyWithPositionUpdate first pins the position reached at the old speed.
   */
  public PlayerState withPlaybackParameters(PlaybackParameters playbackParameters) {
    return new PlayerState(
        timeline, periodId, contentPositionUs, durationUs, playbackState, playbackError, isLoading,
        trackGroups, trackSelectorResult, staticMetadata, loadingPeriodId, playWhenReady,
        playbackSuppressionReason, pendingSeekCount, playbackParameters, bufferedPositionUs,
        totalBufferedDurationUs, positionAnchorUs, positionAnchorRealtimeMs, sleepingForOffload);
  }

  /**
   * Returns the anchor unchanged when not playing. Otherwise it adds the real time elapsed since
   * the anchor's stamp, scaled by playback speed.
   */
  public long getEstimatedPositionUs() {
    if (!isPlaying()) {
      return positionAnchorUs;
    }
    long elapsedMs;
    long positionUs;
    // Re-read until the anchor pair is consistent.
    do {
      elapsedMs = positionAnchorRealtimeMs;
      positionUs = positionAnchorUs;
    } while (elapsedMs != positionAnchorRealtimeMs);
    // Example: an anchor at 2,000 ms of media, 500 ms of real time since its stamp and speed 1.5
    // give 2,000 + 750 = 2,750 ms. The scaled elapsed time is truncated to whole milliseconds
    // before the result goes back to microseconds.
    long estimatedElapsedMs = SystemClock.elapsedRealtime() - elapsedMs;
    long estimatedPositionMs = Util2.usToMs(positionUs) + (long)(estimatedElapsedMs * playbackParameters.speed);
    return Util2.msToUs(estimatedPositionMs);
  }

  /**
   * Changing the state can start or stop extrapolation, because isPlaying needs playbackState 3;
   * the anchor itself is kept.
   */
  public PlayerState withPlaybackState(int playbackState) {
    return new PlayerState(
        timeline, periodId, contentPositionUs, durationUs, playbackState, playbackError, isLoading,
        trackGroups, trackSelectorResult, staticMetadata, loadingPeriodId, playWhenReady,
        playbackSuppressionReason, pendingSeekCount, playbackParameters, bufferedPositionUs,
        totalBufferedDurationUs, positionAnchorUs, positionAnchorRealtimeMs, sleepingForOffload);
  }

  public PlayerState withSleepingForOffload(boolean sleepingForOffload) {
    return new PlayerState(
        timeline, periodId, contentPositionUs, durationUs, playbackState, playbackError, isLoading,
        trackGroups, trackSelectorResult, staticMetadata, loadingPeriodId, playWhenReady,
        playbackSuppressionReason, pendingSeekCount, playbackParameters, bufferedPositionUs,
        totalBufferedDurationUs, positionAnchorUs, positionAnchorRealtimeMs, sleepingForOffload);
  }


}
