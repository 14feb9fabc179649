/*
 * Adapts typed values onto a DataWriter. Integral types widen to long and go through writeLong,
 * while float, double and boolean become strings sent through writeName.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public class ValueWriter  {
  public final DataWriter out;

  /**
   * Starts true; setEnabled, disable, enable and pause only change this flag, and isEnabled reads
   * it.
   */
  public boolean enabled;

  public ValueWriter(DataWriter writer) {
    Intrinsics.checkNotNull(writer, "writer");
    out = writer;
    enabled = true;
  }

  /**
   * Writing events are enabled by default.
   */
   public final void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }

   public void disable() {
    enabled = false;
  }

   public final boolean isEnabled() {
    return enabled;
  }

   public void enable() {
    enabled = true;
  }

   public void onStart()  {
  }

   public final void writeString(String v)  {
    Intrinsics.checkNotNull(v, "v");
    // Goes to writeName, whereas writeText sends its value through the writer's writeString.
    out.writeName(v);
  }

   public  void writeLong(long v) {
    out.writeLong(v);
   }

   public  void writeByte(byte v) {
    // The byte is widened to long, so a byte of -1 is written as -1L.
    out.writeLong(v);
   }

   public  void writeShort(short v) {
    out.writeLong(v);
   }

   public  void writeInt(int v) {
    out.writeLong(v);
  }

   public final void writeChar(char v)  {
    out.writeChar(v);
  }

   public void writeText(String value)  {
    Intrinsics.checkNotNull(value, "value");
    out.writeString(value);
  }

   public  void writeFloat(float v) {
    // For example, 1.5f is written as the name "1.5", and writeBoolean(true) writes "true".
    out.writeName(String.valueOf(v));
  }

   public  void writeDouble(double v) {
    out.writeName(String.valueOf(v));
  }

   public  void writeBoolean(boolean v) {
    out.writeName(String.valueOf(v));
  }

   public void onStop()  {
  }

  public void pause() {
    enabled = false;
  }
}
