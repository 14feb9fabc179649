/*
 * Closeable sink that writes a null, double, string, byte array or long into a slot chosen by an
 * int index.
 */
package unnamed;

import java.io.Closeable;

public abstract interface ValueWriter3 extends Closeable {

   public abstract void writeNull(int index);

   public abstract void writeDouble(int index, double value);

   public abstract void writeString(int index, String value);

   public abstract void writeBytes(int index, byte[] value);

   public abstract void writeLong(int index, long value);
}
