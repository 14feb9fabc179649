/*
 * Holds static helpers for blocking I/O that delegate to Streams. readFully turns a partial
 * channel read into an EOFException. readBytes gathers into a new array what Streams.copy writes
 * for the given count.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.channels.ReadableByteChannel;
import java.nio.file.LinkOption;

public final class IoUtils {
   public static final LinkOption[] NO_LINK_OPTIONS = new LinkOption[0];

   public static void readFully(ReadableByteChannel channel, ByteBuffer buffer) throws IOException {
      int expectedRead = buffer.remaining();
      // Say 8 bytes remain and only 3 arrive: the method throws EOFException rather than return a
      // partly filled buffer.
      if (Streams.read(channel, buffer) < expectedRead) {
         throw new EOFException();
      }
   }

   public static byte[] readBytes(InputStream stream, int count) throws IOException {
      ByteArrayOutputStream baos = new ByteArrayOutputStream();
      Streams.copy(stream, baos, 0L, count);
      return baos.toByteArray();
   }
}
