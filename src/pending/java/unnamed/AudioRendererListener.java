/*
 * Declares one listener type that joins the player-event, media-source-event, estimate and
 * DRM-session listener interfaces with a set of audio callbacks. These cover decoder setup, start,
 * release and counters, input and output formats, sink state, latency and underruns, and errors. A
 * player and looper are handed over through attachPlayer, the media-period queue through
 * updateQueue, and the object is ended with release. AudioSink.gGv listeners are kept through
 * addListener and removeListener.
 */
package unnamed;

import android.os.Looper;

import androidx.media3.exoplayer.audio.AudioSink;
import androidx.media3.exoplayer.source.MediaSource;

import java.util.List;

public interface AudioRendererListener extends PlayerEvents.Listener, androidx.media3.exoplayer.source.MediaSourceEventListener,
        EstimateMeter.EstimateListener, androidx.media3.exoplayer.drm.DrmSessionEventListener {
    void attachPlayer(PlayerEvents player, Looper looper);

    /**
     * Takes the whole queue of media-period ids together with the one marked current, so an
     * implementation can relate callbacks to the period they belong to.
     */
    void updateQueue(List<MediaSource.MediaPeriodId> queue, MediaSource.MediaPeriodId current);

    void release();

    void addListener(AudioSink.gGv listener);

    void removeListener(AudioSink.gGv listener);

    void onAudioSinkLatency(long latencyUs);

    void onAudioCodecName(String codec);

    void onAudioBufferWritten(int bufferSize, long time);

    void onAudioDecoderInitialized(String decoder, long initTimeMs, long initDurationMs);

    void onAudioDecoderReleased(String decoder);

    void onAudioDecoderStarted(String decoder, long started, long previousStarted);

    void onAudioInputFormatChanged(androidx.media3.common.Format format, MediaKey key);

    void onAudioOffloadChanged(MediaEventListener listener);

    void onAudioFrameRendered(Object output, long rendered);

    void onAudioFlushed();

    void onAudioOutputFormatChanged(androidx.media3.common.Format format, MediaKey key);

    void onOffsetReported(long offset, int count);

    void onAudioSessionId(int sessionId);

    void onAudioSinkError(Exception e);

    /**
     * Reports the new sink state alongside the previous one, so a change can be read from a single
     * call.
     */
    void onAudioSinkStateChanged(int state, int previous, boolean hasData);

    void onAudioUnderrun(int previousSize, long previous, long next);

    void onAudioDecoderDisabled(DecoderStats counters);

    void onAudioDecoderEnabled(DecoderStats counters);

    void onAudioDecoderCountersFinalized(DecoderStats counters);

    void onAudioDecoderCountersUpdated(DecoderStats counters);

    void onAudioDrmError(Exception error);

    void onDecoderError(Exception error);
}
