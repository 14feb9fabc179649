/*
 * Abstracts an audio player so callers can load a source, control playback and position, and free
 * it when done.
 */
package unnamed;

public interface PlayerControls {
    boolean isPlaying();

    void seekTo(int position);

    void prepare();

    /**
     * Position and duration are boxed Integers, so implementations may return null.
     */
    Integer getCurrentPosition();

    Integer getDuration();

    void setDataSource(AudioDataSource audioDataSource);

    void setVolume(float f, float f2);

    void setSource(AudioSource audioSource);

    void pause();

    void release();

    void reset();

    void setLooping(boolean isLooping);

    void start();

    void stop();

    void setPlaybackRate(float rate);
}
