package unnamed;

/**
 * Holds the latest {@link PlaybackParameters} and their timestamp.
 */
public interface TouchSource {
    /**
     * Get the latest {@link PlaybackParameters} of this touch source.
     *
     * @see #getTimestamp()
     */
    PlaybackParameters getLatest();

    /**
     * Get the timestamp of {@link #getLatest()}.
     */
    long getTimestamp();

    /**
     * Publish a new {@link PlaybackParameters} to this touch source.
     */
    void publish(PlaybackParameters params);

    /**
     * Whether the input source has been paused.
     */
    default boolean isPaused() {
        // By default a source never reports being paused.
        return false;
    }
}
