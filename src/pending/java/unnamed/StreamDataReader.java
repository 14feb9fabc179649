/*
 * Decoder3 that reads and discards sample data. Format and metadata calls do nothing, sampleData
 * skips the bytes, and read pulls input into a reused 4096-byte scratch buffer.
 */
package unnamed;

import androidx.media3.common.Format;

import java.io.EOFException;
import java.io.IOException;
import androidx.media3.common.util.ParsableByteArray;

public final class StreamDataReader implements Decoder3 {
   public final byte[] buffer = new byte[4096];

   @Override
   public void setFormat(Format format) {
   }

   @Override
   public void sampleData(ParsableByteArray bytes, int length, int sampleDataPart) {
      bytes.skip(length);
   }

   @Override
   public void sampleMetadata(long timeUs, int flags, int size, int offset, Decoder3.Cryptoinfo cryptoData) {
   }

   @Override
   public int read(DataSource input, int length, boolean allowEndOfInput, int sampleDataPart) throws IOException {
      // Each read is capped at the buffer size; for example, a request for 10000 bytes reads at
      // most 4096.
      int readLength = Math.min(this.buffer.length, length);
      int bytesRead = input.read(this.buffer, 0, readLength);
      // -1 from the source marks end of input. It is returned when allowed, and otherwise an
      // EOFException is thrown.
      if (bytesRead == -1) {
         if (allowEndOfInput) {
            return -1;
         } else {
            throw new EOFException();
         }
      } else {
         return bytesRead;
      }
   }
}
