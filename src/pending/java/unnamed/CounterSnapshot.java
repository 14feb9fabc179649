/*
 * MotionPhotoMetadata subclass that adds nothing; its constructor passes photo and video
 * positions, sizes and the presentation timestamp straight through.
 */
package unnamed;

public final class CounterSnapshot extends MotionPhotoMetadata {

  /**
   * See {@link MotionPhotoMetadata#MotionPhotoMetadata(long, long, long, long, long)}.
   */
  public CounterSnapshot(
      long photoStartPosition,
      long photoSize,
      long photoPresentationTimestampUs,
      long videoStartPosition,
      long videoSize) {
    super(
        photoStartPosition,
        photoSize,
        photoPresentationTimestampUs,
        videoStartPosition,
        videoSize);
  }

}
