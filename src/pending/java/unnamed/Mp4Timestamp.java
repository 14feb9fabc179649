/*
 * Immutable value holding creation time, modification time and timescale, with equality, hashing
 * and text all based on those three longs.
 */
package unnamed;

public final class Mp4Timestamp implements CaptureCapabilities.Listener {
  public final long creationTime;
  public final long modificationTime;
  public final long timescale;

  public Mp4Timestamp(long creationTime, long modificationTime, long timescale) {
    this.creationTime = creationTime;
    this.modificationTime = modificationTime;
    this.timescale = timescale;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    } else if (!(object instanceof Mp4Timestamp)) {
      return false;
    } else {
      Mp4Timestamp other = (Mp4Timestamp) object;
      return this.creationTime == other.creationTime && this.modificationTime == other.modificationTime && this.timescale == other.timescale;
    }
  }

  @Override
  public int hashCode() {
    // Each field's hash is folded in order. If every field hashed to h, the result would be
    // ((17*31+h)*31+h)*31+h, with int overflow wrapping.
    int result = 17;
    result = result * 31 + LongUtils.hashCode(this.creationTime);
    result = result * 31 + LongUtils.hashCode(this.modificationTime);
    result = result * 31 + LongUtils.hashCode(this.timescale);
    return result;
  }

  @Override
  public String toString() {
    return "Mp4Timestamp: creation time=" + this.creationTime + ", modification time=" + this.modificationTime + ", timescale=" + this.timescale;
  }
}
