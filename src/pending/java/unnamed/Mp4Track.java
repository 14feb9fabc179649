/*
 * Immutable description of one track in an MP4 file: ids, type, timescales, durations, media
 * Format, sample-description boxes and edit-list arrays. withFormat copies the track with a new
 * Format. getSampleDescription looks up an entry by index.
 */
package unnamed;

import androidx.media3.common.Format;

public final class Mp4Track {

  public final int trackId;
  public final int trackType;
  public final long timescale;
  public final long movieTimescale;
  public final long durationUs;
  public final long mediaDurationUs;
  public final Format format;
  /**
   * Stored as given; it is passed unchanged to any copy made by withFormat.
   */
  public final int nalUnitLengthFieldLength;
  /**
   * May be null; getSampleDescription then returns null for every index.
   */
  public final SampleDescription[] sampleDescriptionEncryptionBoxes;
  public final int sampleTransformation;
  /**
   * Kept as given, with no check here that the two edit-list arrays have matching lengths.
   */
  public final long[] editListDurations;
  public final long[] editListMediaTimes;

  public Mp4Track(int trackId, int type, long timescale, long movieTimescale, long durationUs, long mediaDurationUs, Format format, int nalUnitLengthFieldLength, SampleDescription[] sampleDescriptionEncryptionBoxes, int sampleTransformation, long[] editListDurations, long[] editListMediaTimes) {
    this.trackId = trackId;
    this.trackType = type;
    this.timescale = timescale;
    this.movieTimescale = movieTimescale;
    this.durationUs = durationUs;
    this.mediaDurationUs = mediaDurationUs;
    this.format = format;
    this.nalUnitLengthFieldLength = nalUnitLengthFieldLength;
    this.sampleDescriptionEncryptionBoxes = sampleDescriptionEncryptionBoxes;
    this.sampleTransformation = sampleTransformation;
    this.editListDurations = editListDurations;
    this.editListMediaTimes = editListMediaTimes;
  }

  /**
   * Every field except the format is carried over, and the three arrays are shared by reference
   * with this track, not copied.
   */
  public Mp4Track withFormat(Format format) {
    return new Mp4Track(trackId, trackType, timescale, movieTimescale, durationUs, mediaDurationUs, format, nalUnitLengthFieldLength, sampleDescriptionEncryptionBoxes, sampleTransformation, editListDurations, editListMediaTimes);
  }

  public SampleDescription getSampleDescription(int sampleDescriptionIndex) {
    if (sampleDescriptionEncryptionBoxes == null) return null;
    // Indexes the array directly, so an index outside its bounds throws
    // ArrayIndexOutOfBoundsException.
    return sampleDescriptionEncryptionBoxes[sampleDescriptionIndex];
  }
}
