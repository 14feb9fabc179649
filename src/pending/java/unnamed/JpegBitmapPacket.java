/*
 * Holds a non-null Bitmap image together with its JPEG quality setting as an immutable input value
 * for JpegEncoder. Equality and hashing combine both fields, so two packets are equal when they
 * carry an equal image and the same quality.
 */
package unnamed;

import android.graphics.Bitmap;

public final class JpegBitmapPacket extends JpegEncoder.In {
  public final ProcessableImage<Bitmap> packet;
  public final int jpegQuality;

  public JpegBitmapPacket(
      ProcessableImage<Bitmap> packet,
      int jpegQuality) {
    if (packet == null) {
      throw new NullPointerException("Null packet");
    }
    this.packet = packet;
    this.jpegQuality = jpegQuality;
  }

  @Override public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // This matches any JpegEncoder.In by its getters, not only this class.
    if (o instanceof JpegEncoder.In) {
      JpegEncoder.In that = (JpegEncoder.In) o;
      return this.packet.equals(that.getImage())
           && this.jpegQuality == that.getJpegQuality();
    }
    return false;
  }

  @Override public int getJpegQuality() {
    return jpegQuality;
  }

  @Override public ProcessableImage<Bitmap> getImage() {
    return packet;
  }

  @Override public int hashCode() {
    int h = 1;
    // Each field is mixed in by multiplying by 1000003 and then XOR-ing in the field's hash.
    h *= 1000003;
    h ^= packet.hashCode();
    h *= 1000003;
    h ^= jpegQuality;
    return h;
  }

  @Override public String toString() {
    return "In{"
        + "packet=" + packet + ", "
        + "jpegQuality=" + jpegQuality
        + "}";
  }

}
