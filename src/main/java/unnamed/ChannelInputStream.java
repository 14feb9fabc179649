/*
 * Reads at most a fixed number of bytes from a seekable channel as an InputStream, starting at the
 * channel's current position. Small reads share one reusable buffer, and larger ones get a fresh
 * buffer sized to the request. The remaining byte budget caps every read.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.SeekableByteChannel;

public final class ChannelInputStream extends InputStream {

  public final SeekableByteChannel channel;
  public final ByteBuffer buffer;
  public long remaining;

  public ChannelInputStream(SeekableByteChannel channel, long length) {
    this.channel = channel;
    this.remaining = length;

    // The buffer holds min(length, 8192) bytes for positive lengths. A length of 100 gives a
    // 100-byte buffer, while 0 or a negative length keeps 8192.
    int bufferSize = 8192;
    if (length < bufferSize && length > 0) {
      bufferSize = (int) length;
    }
    this.buffer = ByteBuffer.allocate(bufferSize);
  }

  @Override
  public void close() {
    // Leaves the underlying channel open.
  }

  /**
   * Fills the buffer from the channel.
   */
  public final int fillBuffer(int position) throws IOException {
    ((Buffer) buffer).rewind().limit(position);
    // The limit set from position caps how many bytes this read can take, and the flip then
    // exposes only what arrived.
    int result = channel.read(buffer);
    ((Buffer) buffer).flip();
    return result;
  }

  @Override
  public int read() throws IOException {
    if (remaining > 0) {
      remaining--;
      int result = fillBuffer(1);
      if (result < 0) {
        return result;
      }
      return buffer.get() & 0xFF;
    }
    return -1;
  }

  @Override
  public int read(byte[] b, int off, int len) throws IOException {
    if (len == 0) {
      return 0;
    }

    if (remaining <= 0) {
      return -1;
    } else if (len > remaining) {
      len = (int) remaining;
    }
    ByteBuffer buffer;
    int read;
    // Requests that fit the shared buffer reuse it. Larger ones allocate a buffer of exactly len
    // bytes for this call.
    if (len <= this.buffer.capacity()) {
      buffer = this.buffer;
      read = fillBuffer(len);
    } else {
      buffer = ByteBuffer.allocate(len);
      read = channel.read(buffer);
      ((Buffer) buffer).flip();
    }
    if (read >= 0) {
      buffer.get(b, off, read);
      remaining -= read;
    }
    return read;
  }
}
