/*
 * Adapts one android.media.MediaPlayer to the PlayerControls interface on behalf of a
 * WrappedPlayer owner. The constructor builds the player, registers listeners that pass prepared,
 * completion, seek, error and buffering events back to the owner, and applies the owner's
 * PlayerContext. Most calls pass straight through. setSource resets the player before handing it
 * to the source, prepare is asynchronous so readiness arrives through onPrepared, and release
 * resets and then frees the player, after which it can no longer be used.
 */
package unnamed;

import android.media.MediaPlayer;
import kotlin.jvm.internal.Intrinsics;

public final class MediaPlayerWrapper implements PlayerControls {

    public final WrappedPlayer wrappedPlayer;

    public final MediaPlayer mediaPlayer;

    public MediaPlayerWrapper(WrappedPlayer parent) {
        Intrinsics.checkNotNullParameter(parent, "wrappedPlayer");
        this.wrappedPlayer = parent;
        this.mediaPlayer = createPlayer(parent);
    }

    // a missing or zero duration counts as true
    @Override
    public boolean isPlaying() {
        Integer duration = getDuration();
        return duration == null || duration.intValue() == 0;
    }

    @Override
    public void seekTo(int position) {
        this.mediaPlayer.seekTo(position);
    }

    @Override
    public void prepare() {
        this.mediaPlayer.prepareAsync();
    }

    @Override
    public Integer getCurrentPosition() {
        return Integer.valueOf(this.mediaPlayer.getCurrentPosition());
    }

    @Override
    public Integer getDuration() {
        // MediaPlayer reports -1 when no duration is known, and that case is returned as null.
        Integer duration = Integer.valueOf(this.mediaPlayer.getDuration());
        if (duration.intValue() == -1) {
            return null;
        }
        return duration;
    }

    @Override
    public void setDataSource(PlayerContext audioSource) {
        Intrinsics.checkNotNullParameter(audioSource, "context");
        audioSource.applyTo(this.mediaPlayer);
        if (audioSource.stayAwake()) {
            // Wake mode 1 is PowerManager.PARTIAL_WAKE_LOCK, taken with the owner's application
            // context.
            this.mediaPlayer.setWakeMode(this.wrappedPlayer.getApplicationContext(), 1);
        }
    }

    @Override
    public void setVolume(float adjustedVolume, float volume) {
        this.mediaPlayer.setVolume(adjustedVolume, volume);
    }

    @Override
    public void setSource(PlayerSource source) {
        Intrinsics.checkNotNullParameter(source, "source");
        reset();
        source.setForPlayer(this.mediaPlayer);
    }

    @Override
    public void pause() {
        this.mediaPlayer.pause();
    }

    @Override
    public void release() {
        this.mediaPlayer.reset();
        this.mediaPlayer.release();
    }

    @Override
    public void reset() {
        this.mediaPlayer.reset();
    }

    @Override
    public void setLooping(boolean value) {
        this.mediaPlayer.setLooping(value);
    }

    // playback starts by applying the current rate
    @Override
    public void start() {
        setPlaybackRate(this.wrappedPlayer.getRate());
    }

    @Override
    public void stop() {
        this.mediaPlayer.stop();
    }

    @Override
    public void setPlaybackRate(float rate) {
        // The current params are read back so only the speed changes and the other fields are
        // kept. With MediaPlayer, setting a non-zero speed this way also starts playback.
        this.mediaPlayer.setPlaybackParams(this.mediaPlayer.getPlaybackParams().setSpeed(rate));
    }

    public final MediaPlayer createPlayer(WrappedPlayer wrapped) {
        MediaPlayer player = new MediaPlayer();
        player.setOnPreparedListener(mp -> onPrepared(wrapped, mp));
        player.setOnCompletionListener(mp -> onCompletion(wrapped, mp));
        player.setOnSeekCompleteListener(mp -> onSeekComplete(wrapped, mp));
        // The boolean returned tells MediaPlayer whether the error was handled. When it is false,
        // MediaPlayer goes on to call the completion listener.
        player.setOnErrorListener((mp, what, extra) -> onError(wrapped, mp, what, extra));
        player.setOnBufferingUpdateListener((mp, percent) -> onBufferingUpdate(wrapped, mp, percent));
        // The owner's context is applied once here at creation and again on every setDataSource
        // call.
        wrapped.getPlayerContext().applyTo(player);
        return player;
    }

    public static final void onPrepared(WrappedPlayer wrapped, MediaPlayer mp) {
        wrapped.onPrepared();
    }

    public static final void onCompletion(WrappedPlayer wrapped, MediaPlayer mp) {
        wrapped.onCompletion();
    }

    public static final void onSeekComplete(WrappedPlayer wrapped, MediaPlayer mp) {
        wrapped.onSeekComplete();
    }

    public static final boolean onError(WrappedPlayer wrapped, MediaPlayer mp, int what, int extra) {
        return wrapped.onError(what, extra);
    }

    public static final void onBufferingUpdate(WrappedPlayer wrapped, MediaPlayer mp, int percent) {
        wrapped.onBuffering(percent);
    }
}
