/*
 * Immutable value holder for one video encoder profile: ten final fields set once in the
 * constructor and returned by the overriding getters. equals, hashCode and toString are all built
 * from those same ten fields. Two instances built from equal arguments therefore compare equal and
 * hash alike.
 */
package unnamed;

public final class VideoProfileProxy extends EncoderProfiles.VideoProfile {

  public final int codec;
  public final String mediaType;
  public final int bitrate;
  public final int frameRate;
  public final int width;
  public final int height;
  public final int profile;
  public final int bitDepth;
  public final int chromaSubsampling;
  public final int hdrFormat;

  public VideoProfileProxy(
      int codec,
      String mediaType,
      int bitrate,
      int frameRate,
      int width,
      int height,
      int profile,
      int bitDepth,
      int chromaSubsampling,
      int hdrFormat) {
    this.codec = codec;
    // mediaType is the only reference field, and rejecting null here lets equals and hashCode call
    // its methods without checks.
    if (mediaType == null) {
      throw new NullPointerException("Null mediaType");
    }
    this.mediaType = mediaType;
    this.bitrate = bitrate;
    this.frameRate = frameRate;
    this.width = width;
    this.height = height;
    this.profile = profile;
    this.bitDepth = bitDepth;
    this.chromaSubsampling = chromaSubsampling;
    this.hdrFormat = hdrFormat;
  }

  @Override
  public int getCodec() {
    return codec;
  }

  @Override
  public String getMediaType() {
    return mediaType;
  }

  @Override
  public int getBitrate() {
    return bitrate;
  }

  @Override
  public int getFrameRate() {
    return frameRate;
  }

  @Override
  public int getWidth() {
    return width;
  }

  @Override
  public int getHeight() {
    return height;
  }

  @Override
  public int getProfile() {
    return profile;
  }

  @Override
  public int getBitDepth() {
    return bitDepth;
  }

  @Override
  public int getChromaSubsampling() {
    return chromaSubsampling;
  }

  @Override
  public int getHdrFormat() {
    return hdrFormat;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any EncoderProfiles.VideoProfile, not only this class, and compares through the
    // other object's getters, so field values alone decide equality. A null argument fails
    // instanceof and returns false.
    if (o instanceof EncoderProfiles.VideoProfile) {
      EncoderProfiles.VideoProfile that = (EncoderProfiles.VideoProfile) o;
      return this.codec == that.getCodec()
          && this.mediaType.equals(that.getMediaType())
          && this.bitrate == that.getBitrate()
          && this.frameRate == that.getFrameRate()
          && this.width == that.getWidth()
          && this.height == that.getHeight()
          && this.profile == that.getProfile()
          && this.bitDepth == that.getBitDepth()
          && this.chromaSubsampling == that.getChromaSubsampling()
          && this.hdrFormat == that.getHdrFormat();
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is folded in declaration order by multiplying by 1000003 and then XORing the
    // field, and int overflow wraps. For example, with codec 2 the first step gives 1 * 1000003 =
    // 1000003, and 1000003 ^ 2 = 1000001.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= codec;
    h$ *= 1000003;
    h$ ^= mediaType.hashCode();
    h$ *= 1000003;
    h$ ^= bitrate;
    h$ *= 1000003;
    h$ ^= frameRate;
    h$ *= 1000003;
    h$ ^= width;
    h$ *= 1000003;
    h$ ^= height;
    h$ *= 1000003;
    h$ ^= profile;
    h$ *= 1000003;
    h$ ^= bitDepth;
    h$ *= 1000003;
    h$ ^= chromaSubsampling;
    h$ *= 1000003;
    h$ ^= hdrFormat;
    return h$;
  }

  @Override
  public String toString() {
    // Lists all ten fields by name in declaration order.
    return "VideoProfileProxy{"
        + "codec=" + codec + ", "
        + "mediaType=" + mediaType + ", "
        + "bitrate=" + bitrate + ", "
        + "frameRate=" + frameRate + ", "
        + "width=" + width + ", "
        + "height=" + height + ", "
        + "profile=" + profile + ", "
        + "bitDepth=" + bitDepth + ", "
        + "chromaSubsampling=" + chromaSubsampling + ", "
        + "hdrFormat=" + hdrFormat
        + "}";
  }

}
