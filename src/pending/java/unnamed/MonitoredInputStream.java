/*
 * Input stream wrapper that reports each read to two hooks and routes every IOException through
 * handleIOException. The default handler rethrows, so behaviour matches the wrapped stream; a
 * subclass that swallows errors instead gets fallback results, 0 from available and skip and -1
 * from the read methods. onBytesRequested runs before each read, and onBytesRead runs after it
 * with the count actually returned, which is -1 at end of stream.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public abstract class MonitoredInputStream extends FilterInputStream {
   public MonitoredInputStream(InputStream stream) {
      super(stream);
   }

   @Override
   public int available() throws IOException {
      int available;
      try {
         available = super.available();
      } catch (IOException e) {
         this.handleIOException(e);
         available = 0;
      }

      return available;
   }

   @Override
   public void close() throws IOException {
      // Errors raised while closing go to the same handler.
      StreamUtils.closeSafely(this.in, this::handleIOException);
   }

   public void onBytesRead(int numberOfBytes) throws IOException {
   }

   public void onBytesRequested(int numberOfBytes) throws IOException {
   }

   public void handleIOException(IOException exception) throws IOException {
      throw exception;
   }

   @Override
   public synchronized void mark(int readLimit) {
      this.in.mark(readLimit);
   }

   @Override
   public boolean markSupported() {
      return this.in.markSupported();
   }

   @Override
   public int read() throws IOException {
      // A single-byte read requests 1 byte and then reports 1, or -1 at end of stream. The hooks
      // run inside the try, so exceptions they throw also reach the handler.
      int bytesRead = 1;
      try {
         this.onBytesRequested(1);
         int value = this.in.read();
         this.onBytesRead(value == -1 ? -1 : bytesRead);
         return value;
      } catch (IOException e) {
         this.handleIOException(e);
         return -1;
      }
   }

   @Override
   public synchronized void reset() throws IOException {
      try {
         this.in.reset();
      } catch (IOException e) {
         this.handleIOException(e);
      }

   }

   @Override
   public long skip(long byteCount) throws IOException {
      long skipped;
      try {
         skipped = this.in.skip(byteCount);
      } catch (IOException e) {
         this.handleIOException(e);
         skipped = 0L;
      }

      return skipped;
   }

   @Override
   public int read(byte[] buffer) throws IOException {
      try {
         this.onBytesRequested(StreamUtils.lengthOf(buffer));
         int bytesRead = this.in.read(buffer);
         this.onBytesRead(bytesRead);
         return bytesRead;
      } catch (IOException e) {
         this.handleIOException(e);
         return -1;
      }
   }

   @Override
   public int read(byte[] buffer, int offset, int length) throws IOException {
      try {
         // The requested length is reported before reading; the returned count can be smaller, or
         // -1 at end of stream.
         this.onBytesRequested(length);
         int bytesRead = this.in.read(buffer, offset, length);
         this.onBytesRead(bytesRead);
         return bytesRead;
      } catch (IOException e) {
         this.handleIOException(e);
         return -1;
      }
   }
}
