/*
 * Encodes a message as two NUL-terminated strings, then big-endian duration and id longs, then the
 * raw data bytes. One buffer is reused and reset on each call. writeBytes keeps only the low eight
 * bits of each char.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public final class MessageSerializer {

  public final ByteArrayOutputStream buffer;
  public final DataOutputStream output;

  public MessageSerializer() {
    buffer = new ByteArrayOutputStream(512);
    output = new DataOutputStream(buffer);
  }

  public static void writeNullTerminated(DataOutputStream stream, String value) throws IOException {
    stream.writeBytes(value);
    stream.writeByte(0);
  }

  public byte[] serialize(MapItem2 message) {
    buffer.reset();
    try {
      writeNullTerminated(output, message.type);
      // A null value is written as an empty string, so its NUL terminator still marks the field
      // boundary.
      final String sender = message.value != null ? message.value : "";
      writeNullTerminated(output, sender);
      output.writeLong(message.duration);
      output.writeLong(message.id);
      output.write(message.data);
      output.flush();
      return buffer.toByteArray();
    } catch (IOException e) {
      // this should not happen with ByteArrayOutputStream
      throw new RuntimeException(e);
    }
  }
}
