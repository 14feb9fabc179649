/*
 * Watches a player for four stalls: buffering that makes no headway, playing with a frozen
 * position, playing at or past a known end, and play wanted while a suppression reason other than
 * 0 or 1 persists. Every player event runs all four detectors. A detector that starts tracking or
 * sees its snapshot change records the time and schedules a handler message after its threshold. A
 * later check that finds the same snapshot once the threshold has elapsed reports to the listener.
 * Message codes 1 to 4 belong to the buffering, progress, end and suppression detectors.
 */
package unnamed;

import android.os.Message;

import androidx.media3.common.util.StuckPlayerException;

import java.util.Objects;
import androidx.media3.common.Timeline;

/**
 * Monitors a player and reports to a {@link StuckPlayerListener} when playback appears to be stuck.
 * <p>
 * Call {@link #release()} when the monitor is no longer needed to clear pending checks and remove the
 * event listener from the player.
 */
public final class StuckPlayerMonitor {

    /**
     * Callback for detecting if media playback is stuck.
     */
    public interface StuckPlayerListener {
        /**
         * Called if playback is stuck.
         *
         * @param exception {@link StuckPlayerException} describing which check detected the problem.
         */
        void onPlaybackStuck(StuckPlayerException exception);
    }

    public final PlayerEvents player;
    public final StuckPlayerMonitor.StuckPlayerListener errorListener;
    public final TimeSource2 clock;
    /**
     * Scratch Period that getPeriodByUid fills in place. The detectors share it, so each reads it
     * right after filling it.
     */
    public final Timeline.Period window;
    public final BufferingDetector bufferingDetector;
    public final ProgressDetector progressDetector;
    public final EndOfMediaDetector endDetector;
    public final TrackIndexDetector indexDetector;

    public final PlayerEvents.Listener playerListener;
    /**
     * Handler on the player's application looper. A delayed message with code 1 to 4 reruns one
     * detector through handleMessage when its threshold elapses.
     */
    public final HandlerWrapper playbackHandler;

    /**
     * Creates an instance to monitor playback of a given player.
     *
     * @param monitoredPlayer The player instance that should be monitored.
     * @param errorListener A {@link StuckPlayerMonitor.StuckPlayerListener} to handle player errors.
     * @param clock The clock used for timing and for the handler on the player's application looper.
     * @param bufferingThresholdMs The threshold timeout in milliseconds after which a buffering player is
     * considered to be stuck.
     * @param progressThresholdMs The threshold timeout in milliseconds after which a playing player whose
     * position does not change is considered to be stuck.
     * @param endOfMediaThresholdMs The threshold timeout in milliseconds after which a player remaining at
     * the end of its media item is considered to be stuck.
     * @param trackIndexThresholdMs The threshold timeout in milliseconds after which suppressed playback
     * is considered to be stuck.
     */
    public StuckPlayerMonitor(
            PlayerEvents monitoredPlayer,
            StuckPlayerMonitor.StuckPlayerListener errorListener,
            TimeSource2 clock,
            int bufferingThresholdMs,
            int progressThresholdMs,
            int endOfMediaThresholdMs,
            int trackIndexThresholdMs) {
        this.player = monitoredPlayer;
        this.errorListener = errorListener;
        this.clock = clock;
        this.window = new Timeline.Period();

        // The handler must exist before addListener at the end, because any player event runs
        // detectors that post to it.
        playbackHandler = clock.createHandler(monitoredPlayer.getApplicationLooper(), message -> StuckPlayerMonitor.this.handleMessage(message));
        bufferingDetector = new BufferingDetector(bufferingThresholdMs);
        progressDetector = new ProgressDetector(progressThresholdMs);
        endDetector = new EndOfMediaDetector(endOfMediaThresholdMs);
        indexDetector = new TrackIndexDetector(trackIndexThresholdMs);
        playerListener = new PlayerEvents.Listener() {
            @Override
            public void onEvents(PlayerEvents player, PlayerEvents.Events events) {
                StuckPlayerMonitor.this.checkAllDetectors();
            }
        };
        // Registered last, so every detector is built before the first event can reach
        // checkAllDetectors.
        monitoredPlayer.addListener(playerListener);
    }

    /**
     * Releases resources held by this instance and removes the listener from the player.
     */
    public void release() {
        // A null token removes every pending check of all four codes.
        playbackHandler.removeCallbacksAndMessages(null);
        player.removeListener(playerListener);
    }

    /**
     * Returns true only for codes 1 to 4. Each reruns one detector, so a threshold can fire even
     * when no new player event arrives.
     */
    public final boolean handleMessage(Message msg) {
        switch (msg.what) {
        case 1:
            bufferingDetector.checkBuffering();
            return true;
        case 2:
            progressDetector.checkProgress();
            return true;
        case 3:
            endDetector.checkEndOfMedia();
            return true;
        case 4:
            indexDetector.checkTrackIndex();
            return true;
        default:
            return false;
        }
    }

    /**
     * Runs on every batch of player events, whatever changed, so each detector re-evaluates from
     * the player's current state.
     */
    public final void checkAllDetectors() {
        bufferingDetector.checkBuffering();
        progressDetector.checkProgress();
        endDetector.checkEndOfMedia();
        indexDetector.checkTrackIndex();
    }

    /**
     * Reports when the player stays in state 2 with play wanted and no suppression, while the
     * period, both indexes, the buffered position and timeToNeededBuffer all stay unchanged for
     * thresholdMs.
     */
    public final class BufferingDetector {

        public final int thresholdMs;

        public boolean tracking;
        public long trackingStartTime;
        public Object lastPeriodUid;
        public int lastWindowIndex;
        public int lastPeriodIndex;
        public long lastPosition;
        /**
         * Holds the timeToNeededBuffer value from the last snapshot.
         */
        public long lastBufferedDiff;

        public BufferingDetector(int thresholdMs) {
            this.thresholdMs = thresholdMs;
        }

        public void checkBuffering() {
            // Buffering state (2) while playback is wanted and not suppressed
            if(player.getPlaybackState() == 2 && player.getPlayWhenReady() && player.getPlaybackSuppressionReason() == 0) {
                Timeline timeline = player.getCurrentTimeline();
                Object periodUid = timeline.isEmpty() ? null : timeline.getUidOfPeriod(player.getCurrentPeriodIndex());
                int windowIndex = player.getCurrentAdGroupIndex();
                int periodIndex = player.getCurrentAdIndexInAdGroup();
                long position = player.getBufferedPosition();
                long currentPosition = player.getCurrentPosition();
                // Buffered amount ahead of the playhead, floored at 0. Buffered 12000 with current
                // 10000 gives 2000; buffered 9000 with current 10000 gives 0.
                long bufferedDiff = Math.max(0, position - currentPosition);
                // Total buffered duration minus the part ahead of the playhead, floored at 0. A
                // total of 5000 with bufferedDiff 2000 gives 3000. A change in this value restarts
                // the timer, just like a position change.
                long timeToNeededBuffer = Math.max(0, player.getTotalBufferedDuration() - bufferedDiff);
                // With a known period and windowIndex -1, the period's getPositionInWindowMs
                // offset is subtracted before comparing. Otherwise the raw buffered position is
                // used.
                if(periodUid != null && windowIndex == -1) {
                    Timeline.Period period = timeline.getPeriodByUid(periodUid, window);
                    position -= period.getPositionInWindowMs();
                }
                long now = clock.elapsedRealtime();
                // Any difference from the stored snapshot, or not yet tracking, counts as
                // movement: the snapshot and start time reset and the check is rescheduled. Only
                // an identical snapshot at least thresholdMs after trackingStartTime reports
                // stuck. With a threshold of 10000 and a start at 5000, an unchanged check at
                // 15000 reports, and one at 14999 does not.
                if(!tracking ||
                        !Objects.equals(periodUid, lastPeriodUid) ||
                        windowIndex != lastWindowIndex ||
                        periodIndex != lastPeriodIndex ||
                        position != lastPosition ||
                        timeToNeededBuffer != lastBufferedDiff) {
                    tracking = true;
                    trackingStartTime = now;
                    lastPeriodUid = periodUid;
                    lastWindowIndex = windowIndex;
                    lastPeriodIndex = periodIndex;
                    lastPosition = position;
                    lastBufferedDiff = timeToNeededBuffer;
                    playbackHandler.removeMessages(1);
                    // Replaces any pending code-1 message, so at most one is queued.
                    playbackHandler.sendEmptyMessageDelayed(1, thresholdMs);
                } else if(now - trackingStartTime >= thresholdMs) {
                    errorListener.onPlaybackStuck(new StuckPlayerException(1, thresholdMs));
                }
            } else {
                // Leaving the buffering condition drops the pending check and clears tracking, so
                // the next buffering spell starts a fresh timer.
                if(tracking) {
                    playbackHandler.removeMessages(1);
                }
                tracking = false;
            }
        }

    }

    /**
     * Reports when isPlaying stays true but the period, both indexes and the current position stay
     * unchanged for thresholdMs.
     */
    public final class ProgressDetector {

        public final int thresholdMs;

        public boolean tracking;
        public long trackingStartTime;
        public Object lastPeriodUid;
        public int lastWindowIndex;
        public int lastPeriodIndex;
        public long lastPosition;

        public ProgressDetector(int thresholdMs) {
            this.thresholdMs = thresholdMs;
        }

        public void checkProgress() {
            // While not playing nothing is tracked, and any queued code-2 check is removed.
            if(!player.isPlaying()) {
                if(tracking) {
                    playbackHandler.removeMessages(2);
                }
                tracking = false;
                return;
            }
            Timeline timeline = player.getCurrentTimeline();
            Object periodUid = timeline.isEmpty() ? null : timeline.getUidOfPeriod(player.getCurrentPeriodIndex());
            int windowIndex = player.getCurrentAdGroupIndex();
            int periodIndex = player.getCurrentAdIndexInAdGroup();
            long position = player.getCurrentPosition();
            // Same offset rule as the buffering check, applied to the current position.
            if(periodUid != null && windowIndex == -1) {
                Timeline.Period period = timeline.getPeriodByUid(periodUid, window);
                position -= period.getPositionInWindowMs();
            }
            long now = clock.elapsedRealtime();
            // Any change, or not yet tracking, resets the snapshot and the timer. An unchanged
            // snapshot past thresholdMs reports with code 2.
            if(!tracking ||
                    !Objects.equals(periodUid, lastPeriodUid) ||
                    windowIndex != lastWindowIndex ||
                    periodIndex != lastPeriodIndex ||
                    position != lastPosition) {
                tracking = true;
                trackingStartTime = now;
                lastPeriodUid = periodUid;
                lastWindowIndex = windowIndex;
                lastPeriodIndex = periodIndex;
                lastPosition = position;
                playbackHandler.removeMessages(2);
                // Keeps a single queued code-2 check, so a frozen position is caught without
                // further events.
                playbackHandler.sendEmptyMessageDelayed(2, thresholdMs);
            } else if(now - trackingStartTime >= thresholdMs) {
                errorListener.onPlaybackStuck(new StuckPlayerException(2, thresholdMs));
            }
        }

    }

    /**
     * Reports when the player keeps playing at or past a known end position, on the same period
     * and indexes, for thresholdMs.
     */
    public final class EndOfMediaDetector {

        public final int thresholdMs;

        public boolean tracking;
        public long trackingStartTime;
        public Object lastPeriodUid;
        public int lastWindowIndex;
        public int lastPeriodIndex;

        public EndOfMediaDetector(int thresholdMs) {
            this.thresholdMs = thresholdMs;
        }

        public void checkEndOfMedia() {
            Timeline timeline = player.getCurrentTimeline();
            Object periodUid = timeline.isEmpty() ? null : timeline.getUidOfPeriod(player.getCurrentPeriodIndex());
            int windowIndex = player.getCurrentAdGroupIndex();
            int periodIndex = player.getCurrentAdIndexInAdGroup();
            long currentPosition = player.getCurrentPosition();
            // -9223372036854775807L marks an unknown end position
            long endPosition = -9223372036854775807L;
            // With a period and windowIndex -1, the position offset and the end both come from the
            // Period filled into window. With any other windowIndex, the player's duration is the
            // end. With no period and windowIndex -1, the end stays unknown.
            if(periodUid != null && windowIndex == -1) {
                timeline.getPeriodByUid(periodUid, window);
                currentPosition -= window.getPositionInWindowMs();
                endPosition = window.getDurationMs();
            } else if(windowIndex != -1) {
                endPosition = player.getDuration();
            }
            boolean isPlaying = player.isPlaying();
            // Before the end, when not playing, or when the end is unknown, nothing is tracked.
            // While playing before a known end, a code-3 check is timed for the predicted arrival,
            // scaled by speed: end 60000, position 57000 and speed 1.5 give 2000 ms, and speed 0.5
            // gives 6000 ms.
            if(!isPlaying || endPosition == -9223372036854775807L || currentPosition < endPosition) {
                playbackHandler.removeMessages(3);
                if(isPlaying && endPosition != -9223372036854775807L) {
                    float speed = player.getPlaybackParameters().speed;
                    float timeToEnd = (endPosition - currentPosition) / speed;
                    // Rounding up keeps the check from firing just before the position reaches the
                    // end.
                    playbackHandler.sendEmptyMessageDelayed(3, (int) Math.ceil(timeToEnd));
                }
                // Clearing tracking here means each arrival at the end starts a fresh thresholdMs
                // timer.
                tracking = false;
                return;
            }
            long now = clock.elapsedRealtime();
            // Position is not part of this snapshot, so once at the end only a change of period or
            // indexes restarts the timer.
            if(!tracking ||
                    !Objects.equals(periodUid, lastPeriodUid) ||
                    windowIndex != lastWindowIndex ||
                    periodIndex != lastPeriodIndex) {
                tracking = true;
                trackingStartTime = now;
                lastPeriodUid = periodUid;
                lastWindowIndex = windowIndex;
                lastPeriodIndex = periodIndex;
                playbackHandler.removeMessages(3);
                playbackHandler.sendEmptyMessageDelayed(3, thresholdMs);
            } else if(now - trackingStartTime >= thresholdMs) {
                errorListener.onPlaybackStuck(new StuckPlayerException(3, thresholdMs));
            }
        }

    }

    /**
     * Reports when play is wanted, the playback state is neither 1 nor 4, and the same playback
     * suppression reason other than 0 or 1 persists for thresholdMs.
     */
    public final class TrackIndexDetector {

        public final int thresholdMs;

        public boolean tracking;
        public long trackingStartTime;
        /**
         * Last suppression reason seen; a switch to another reason restarts the timer.
         */
        public int lastIndex;

        public TrackIndexDetector(int thresholdMs) {
            this.thresholdMs = thresholdMs;
        }

        public void checkTrackIndex() {
            // Reasons 0 and 1 never start tracking, so only other reasons can lead to a code-4
            // report.
            int index = player.getPlaybackSuppressionReason();
            // Playback states 1 and 4 are idle and ended
            if(!player.getPlayWhenReady() || player.getPlaybackState() == 1 || player.getPlaybackState() == 4 || index == 0 || index == 1) {
                if(tracking) {
                    playbackHandler.removeMessages(4);
                }
                tracking = false;
                return;
            }
            long now = clock.elapsedRealtime();
            // For example, with a threshold of 2000, reason 3 first seen at 1000 reports at any
            // unchanged check from 3000 on. If it changes to 2 in between, timing restarts from
            // that check.
            if (!tracking || lastIndex != index) {
                tracking = true;
                trackingStartTime = now;
                lastIndex = index;
                playbackHandler.removeMessages(4);
                playbackHandler.sendEmptyMessageDelayed(4, thresholdMs);
            } else if(now - trackingStartTime >= thresholdMs) {
                errorListener.onPlaybackStuck(new StuckPlayerException(4, thresholdMs));
            }
        }

    }

}
