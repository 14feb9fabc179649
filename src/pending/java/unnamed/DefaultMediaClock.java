/*
 * Supplies the playback position from either a standalone clock or a clock provided by one enabled
 * renderer. onRendererEnabled registers the renderer's clock and onRendererDisabled drops it.
 * syncClocks picks the active source on each call, moves the position across when switching, and
 * forwards changed playback parameters to the listener. start and stop drive the standalone clock
 * and record whether playback runs, while getTimestamp and isPaused read whichever source is
 * active.
 */
package unnamed;

import androidx.media3.exoplayer.ExoPlaybackException;

public final class DefaultMediaClock implements TouchSource {

    public final PlaybackParamsListener listener;

    public final StandaloneClock standaloneClock;

    /**
     * True while the standalone clock is the position source; this is the initial value and the
     * value after the renderer is disabled.
     */
    public boolean useStandaloneClock;

    /**
     * Follows start() and stop(), so syncClocks restarts the standalone clock only while playback
     * is meant to run.
     */
    public boolean started;

    public PlayerComponent rendererClock;

    public TouchSource rendererClockSource;

    public interface PlaybackParamsListener {
        void onPlaybackParametersChanged(PlaybackParameters playbackParameters);
    }

    public DefaultMediaClock(PlaybackParamsListener playbackParamsListener, TimeSource2 timeSource2) {
        this.listener = playbackParamsListener;
        this.standaloneClock = new StandaloneClock(timeSource2);
        this.useStandaloneClock = true;
    }

    // Switches between the standalone clock and the renderer's clock and keeps them in sync.
    public final void syncClocks(boolean z) {
        // When falling back to standalone, the standalone clock is only restarted if playback has
        // been started.
        if (shouldUseStandaloneClock(z)) {
            this.useStandaloneClock = true;
            if (this.started) {
                this.standaloneClock.start();
                return;
            }
            return;
        }
        TouchSource touchSource = Preconditions3.requireNonNull(this.rendererClockSource);
        long timestamp = touchSource.getTimestamp();
        // Before handing over to the renderer clock: if its timestamp is behind the standalone
        // one, the standalone clock is stopped and stays the source, so the reported position
        // holds still until a later sync finds the renderer caught up.
        if (this.useStandaloneClock) {
            if (timestamp < this.standaloneClock.getTimestamp()) {
                this.standaloneClock.stop();
                return;
            }
            this.useStandaloneClock = false;
            if (this.started) {
                this.standaloneClock.start();
            }
        }
        // While the renderer clock is the source, the standalone position follows it on each sync,
        // so a fallback resumes from the renderer's last timestamp.
        this.standaloneClock.resetPosition(timestamp);
        PlaybackParameters latest = touchSource.getLatest();
        // Parameters are copied and reported only when they differ from the standalone clock's
        // latest, so the listener hears about changes only.
        if (latest.equals(this.standaloneClock.getLatest())) {
            return;
        }
        this.standaloneClock.publish(latest);
        this.listener.onPlaybackParametersChanged(latest);
    }

    /**
     * True when there is no renderer clock or it has ended, when z is set and the renderer's state
     * is not 2, or when the renderer is not ready and either z is set or it needs a sync. Example:
     * a ready renderer in state 2 gives false, and its clock is used.
     */
    public final boolean shouldUseStandaloneClock(boolean z) {
        PlayerComponent playerComponent = this.rendererClock;
        return playerComponent == null || playerComponent.isEnded() || (z && this.rendererClock.getState() != 2) || (!this.rendererClock.isReady() && (z || this.rendererClock.needsSync()));
    }

    /**
     * A null clock or the already registered clock is ignored. A second, different clock throws an
     * ExoPlaybackException wrapping an IllegalStateException with code 1000. A newly registered
     * clock receives the standalone clock's current parameters.
     */
    public void onRendererEnabled(PlayerComponent playerComponent) throws ExoPlaybackException {
        TouchSource mediaClock = playerComponent.getMediaClock();
        if (mediaClock == null || mediaClock == this.rendererClockSource) {
            return;
        }
        if (this.rendererClockSource != null) {
            throw ExoPlaybackException.createForUnexpected(new IllegalStateException("Multiple renderer media clocks enabled."), 1000);
        }
        this.rendererClockSource = mediaClock;
        this.rendererClock = playerComponent;
        mediaClock.publish(this.standaloneClock.getLatest());
    }

    /**
     * Only the registered renderer clears the clock; any other renderer is ignored.
     */
    public void onRendererDisabled(PlayerComponent playerComponent) {
        if (playerComponent == this.rendererClock) {
            this.rendererClockSource = null;
            this.rendererClock = null;
            this.useStandaloneClock = true;
        }
    }

    @Override // unnamed.TouchSource
    public PlaybackParameters getLatest() {
        TouchSource touchSource = this.rendererClockSource;
        return touchSource != null ? touchSource.getLatest() : this.standaloneClock.getLatest();
    }

    public long syncAndGetPositionUs(boolean z) {
        syncClocks(z);
        return getTimestamp();
    }

    public void resetPositionUs(long j) {
        this.standaloneClock.resetPosition(j);
    }

    /**
     * The renderer clock may adjust the requested parameters, so the standalone clock stores the
     * values the renderer reports back instead of the ones requested.
     */
    @Override // unnamed.TouchSource
    public void publish(PlaybackParameters playbackParameters) {
        TouchSource touchSource = this.rendererClockSource;
        if (touchSource != null) {
            touchSource.publish(playbackParameters);
            playbackParameters = this.rendererClockSource.getLatest();
        }
        this.standaloneClock.publish(playbackParameters);
    }

    public void start() {
        this.started = true;
        this.standaloneClock.start();
    }

    @Override // unnamed.TouchSource
    public long getTimestamp() {
        return this.useStandaloneClock ? this.standaloneClock.getTimestamp() : Preconditions3.requireNonNull(this.rendererClockSource).getTimestamp();
    }

    @Override // unnamed.TouchSource
    public boolean isPaused() {
        return this.useStandaloneClock ? this.standaloneClock.isPaused() : Preconditions3.requireNonNull(this.rendererClockSource).isPaused();
    }

    public void stop() {
        this.started = false;
        this.standaloneClock.stop();
    }
}
