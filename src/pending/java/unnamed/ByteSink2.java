/*
 * Declares a writable byte sink that is also a WritableByteChannel, with a buffer, emit and flush.
 * It has typed writes for bytes, integers, hex, UTF-8 or charset strings, byte strings and a whole
 * Source2. Every write method except writeAllFrom returns a ByteSink2, letting writes chain;
 * writeAllFrom returns a long.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.channels.WritableByteChannel;
import java.nio.charset.Charset;

public interface ByteSink2 extends Sink, WritableByteChannel {
    Buffer2 getBuffer();

    ByteSink2 emit() throws IOException;

    @Override
    void flush() throws IOException;

    OutputStream outputStream();

    ByteSink2 write(byte[] bArr) throws IOException;

    ByteSink2 write(byte[] bArr, int i, int i2) throws IOException;

    long writeAllFrom(Source2 source) throws IOException;

    ByteSink2 writeByte(int i) throws IOException;

    ByteSink2 writeByteString(ByteString byteString) throws IOException;

    ByteSink2 writeHexInt(int i) throws IOException;

    ByteSink2 writeInt(int i) throws IOException;

    ByteSink2 writeLong(long j) throws IOException;

    ByteSink2 writeShort(int i) throws IOException;

    ByteSink2 writeStringCharset(String str, Charset charset) throws IOException;

    ByteSink2 writeStringRange(String str, int i, int i2) throws IOException;

    ByteSink2 writeUtf8(String str) throws IOException;
}
