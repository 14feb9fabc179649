/*
 * Adapts an InputStream to Source2 by reading straight into the tail segment of the sink buffer,
 * checking the timeout before each read.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public class InputStreamSource implements Source2 {
   public final InputStream input;
   public final Timeout timeout;

   public InputStreamSource(InputStream input, Timeout timeout) {
      this.input = input;
      this.timeout = timeout;
   }

   @Override
   public long read(Buffer2 sink, long byteCount) throws IOException {
      if (byteCount == 0L) {
         return 0L;
      } else if (byteCount < 0L) {
         throw new IllegalArgumentException("byteCount < 0: " + byteCount);
      } else {
         try {
            this.timeout.throwIfReached();
            Segment tail = sink.writableSegment(1);
            // A read never crosses the 8192-byte segment end. With tail.limit 8000 and byteCount
            // 1000, at most 192 bytes are copied.
            int maxToCopy = (int)Math.min(byteCount, (long)(8192 - tail.limit));
            int bytesRead = this.input.read(tail.data, tail.limit, maxToCopy);
            if (bytesRead == -1) {
               // At end of stream, an empty tail segment is unlinked and recycled so the buffer
               // does not keep an empty segment.
               if (tail.pos == tail.limit) {
                  sink.head = tail.pop();
                  SegmentPool.recycle(tail);
               }

               return -1L;
            } else {
               tail.limit += bytesRead;
               // The segment limit and the buffer size grow by the same count to stay consistent.
               sink.setSize(sink.size() + (long)bytesRead);
               return (long)bytesRead;
            }
         } catch (AssertionError e) {
            // Errors that Buffers.isAssertionFailure accepts become IOException; any other
            // AssertionError is rethrown unchanged.
            if (Buffers.isAssertionFailure(e)) {
               throw new IOException(e);
            } else {
               throw e;
            }
         }
      }
   }

   @Override
   public void close() throws IOException {
      this.input.close();
   }

   @Override
   public Timeout timeout() {
      return this.timeout;
   }

   @Override
   public String toString() {
      return "source(" + this.input + ")";
   }
}
