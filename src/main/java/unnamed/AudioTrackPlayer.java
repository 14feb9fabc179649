/*
 * Plays audio through one Android AudioTrack held in an AtomicReference. createTrackForRoute sizes
 * the buffer, builds and starts a new track for the route, swaps it in and releases the track it
 * replaces. stopTrack only stops a track. releaseResources and close both clear the reference and
 * release what it held, so a held track is released at most once across them.
 */
package unnamed;

import android.content.Context;
import android.media.AudioTrack;

import java.util.concurrent.atomic.AtomicReference;

public class AudioTrackPlayer extends AudioStreamPlayer {
    public final AtomicReference<AudioTrack> audioTrack;

    public AudioTrackPlayer(String name, Context context) {
        super(name, context);
        this.audioTrack = new AtomicReference<>();
    }

    @Override // unnamed.AudioStreamPlayer
    public AudioResampler createDecoder(AudioStreamPlayer.PlaybackRequest playbackRequest) {
        return new AudioResampler(playbackRequest.maxSampleCount, playbackRequest.maxFrameCount);
    }

    @Override // unnamed.AudioStreamPlayer
    public AudioTrack createTrackForRoute(AudioStreamPlayer.PlaybackRequest playbackRequest, AudioStreamPlayer.AudioRoute audioRoute) {
        // Encoding value is 2 when maxFrameCount is 16, otherwise 3; the same value goes to
        // getMinBufferSize and setEncoding, so the size fits the track.
        int i = playbackRequest.maxFrameCount == 16 ? 2 : 3;
        // The buffer is the larger of four times the platform minimum and
        // (maxSampleCount/4)*(maxFrameCount/8) in integer math; for 44100 and 16 the second term
        // is 11025*2 = 22050 bytes. The result is also stored back on the request.
        playbackRequest.bufferSize = Math.max(AudioTrack.getMinBufferSize(playbackRequest.maxSampleCount, 4, i) * 4, (playbackRequest.maxSampleCount / 4) * (playbackRequest.maxFrameCount / 8));
        int streamType = getStreamType(audioRoute);
        AudioTrack track = SpeakerAudioTrack.create().setBufferSizeInBytes(playbackRequest.bufferSize).setSessionId(this.audioSessionId).setSampleRate(playbackRequest.maxSampleCount).setEncoding(i).setContentType(1).setUsage(streamType).build();
        // The new track starts before the previous one is released. A failing release of the old
        // track is swallowed, so the new track is still returned.
        track.play();
        AudioTrack andSet = this.audioTrack.getAndSet(track);
        if (andSet != null) {
            try {
                andSet.release();
            } catch (Throwable unused) {
            }
        }
        return track;
    }

    @Override // unnamed.AudioStreamPlayer
    public void stopTrack(AudioTrack audioTrack) {
        audioTrack.stop();
    }

    @Override // unnamed.AudioStreamPlayer
    public void releaseResources() {
        AudioTrack andSet = this.audioTrack.getAndSet(null);
        if (andSet != null) {
            try {
                andSet.release();
            } catch (Throwable unused) {
            }
        }
    }

    /**
     * Playback has ended: the focus taken for it is given back.
     */
    @Override // unnamed.AudioStreamPlayer
    public void onStopped() {
        unduck();
    }

    @Override // unnamed.AudioStreamPlayer
    public void close() {
        super.close();
        AudioTrack andSet = this.audioTrack.getAndSet(null);
        if (andSet != null) {
            try {
                andSet.release();
            } catch (Throwable unused) {
            }
        }
    }

    /**
     * The result goes to setUsage: SPEAKER gives 2 and every other route gives 12.
     */
    public final int getStreamType(AudioStreamPlayer.AudioRoute audioRoute) {
        switch (audioRoute) {
            case SPEAKER:
                return 2;
            default:
                return 12;
        }
    }
}
