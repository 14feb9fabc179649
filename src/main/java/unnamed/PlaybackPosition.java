package unnamed;

/**
 * A media time paired with a position whose meaning depends on context.
 */
public final class PlaybackPosition {
  /**
   * Shared instance for time and position zero; both fields are final, so it can't change.
   */
  public static final PlaybackPosition ZERO = new PlaybackPosition(/* timeUs= */ 0, /* position= */ 0);

  /** The media time in microseconds. */
  public final long timeUs;
  /** The position, in units depending on context. */
  public final long position;

  /**
   * @param timeUs The media time in microseconds.
   * @param position The position in an arbitrary concept, defined by context.
   */
  public PlaybackPosition(long timeUs, long position) {
    this.timeUs = timeUs;
    this.position = position;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Only exact PlaybackPosition instances compare equal.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }

    PlaybackPosition that = (PlaybackPosition) o;

    return timeUs == that.timeUs && position == that.position;
  }

  @Override
  public int hashCode() {
    // The casts keep only the low 32 bits of each long, so timeUs 0 and 4294967296 hash alike;
    // equal objects still hash equal.
    int result = (int) timeUs;
    result = 31 * result + (int) position;
    return result;
  }

  @Override
  public String toString() {
    return "[timeUs=" + timeUs + ", position=" + position + "]";
  }
}
