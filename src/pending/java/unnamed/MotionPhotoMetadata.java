package unnamed;

/** Motion photo metadata. */
@Deprecated
public class MotionPhotoMetadata implements Metadata.Entry {

  /** The start position of the photo. */
  public final long photoStartPosition;

  /** The size of the photo, starting at {@link #photoStartPosition}. */
  public final long photoSize;

  /** The presentation timestamp of the photo in microseconds. */
  public final long photoPresentationTimestampUs;

  /** The start position of the video. */
  public final long videoStartPosition;

  /** The size of the video, starting at {@link #videoStartPosition}. */
  public final long videoSize;

  /** Constructs an instance. See field descriptions for details. */
  public MotionPhotoMetadata(
    long photoStartPosition,
    long photoSize,
    long photoPresentationTimestampUs,
    long videoStartPosition,
    long videoSize) {
    this.photoStartPosition = photoStartPosition;
    this.photoSize = photoSize;
    this.photoPresentationTimestampUs = photoPresentationTimestampUs;
    this.videoStartPosition = videoStartPosition;
    this.videoSize = videoSize;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    // Compares getClass, not instanceof, so a subclass instance never equals an instance of this
    // class.
    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }
    MotionPhotoMetadata other = (MotionPhotoMetadata) obj;
    return photoStartPosition == other.photoStartPosition
      && photoSize == other.photoSize
      && photoPresentationTimestampUs == other.photoPresentationTimestampUs
      && videoStartPosition == other.videoStartPosition
      && videoSize == other.videoSize;
  }

  @Override
  public int hashCode() {
    // Starts at 17 and folds each field in with multiplier 31. It uses the same five fields as
    // equals, so equal objects hash alike.
    int result = 17;
    result = 31 * result + LongUtils.hashCode(photoStartPosition);
    result = 31 * result + LongUtils.hashCode(photoSize);
    result = 31 * result + LongUtils.hashCode(photoPresentationTimestampUs);
    result = 31 * result + LongUtils.hashCode(videoStartPosition);
    result = 31 * result + LongUtils.hashCode(videoSize);
    return result;
  }

  @Override
  public String toString() {
    // Lists all five fields. When adding a field, update this together with equals and hashCode.
    return "Motion photo metadata: "
      + "photoStartPosition="
      + photoStartPosition
      + ", photoSize="
      + photoSize
      + ", photoPresentationTimestampUs="
      + photoPresentationTimestampUs
      + ", videoStartPosition="
      + videoStartPosition
      + ", videoSize="
      + videoSize;
  }
}
