/*
 * Declares a byte source that is also an NIO ReadableByteChannel. It exposes its Buffer2 and an
 * InputStream view, along with methods to require or request a byte count, skip bytes, test for
 * exhaustion and read bytes, shorts and ints, including little-endian variants. It also reads byte
 * arrays, strings in a given charset and an Options selection. Every reading method is declared to
 * throw IOException.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

public interface BufferedSource extends Source2, ReadableByteChannel {
    Buffer2 buffer();

    InputStream inputStream();

    void require(long byteCount) throws IOException;

    boolean request(long byteCount) throws IOException;

    byte[] readByteArray() throws IOException;

    byte[] readByteArray(long byteCount) throws IOException;

    ByteString break__2(long byteCount) throws IOException;

    String SDb(long byteCount) throws IOException;

    String ojn() throws IOException;

    String wjq() throws IOException;

    boolean exhausted() throws IOException;

    long MUe(Sink sink) throws IOException;

    void skip(long byteCount) throws IOException;

    byte readByte() throws IOException;

    short readShort() throws IOException;

    int readInt() throws IOException;

    String finally__2(long byteCount) throws IOException;

    String readString(Charset charset) throws IOException;

    int select(Options options) throws IOException;

    int readIntLe() throws IOException;

    long Zsf() throws IOException;

    long throws__2() throws IOException;

    short readShortLe() throws IOException;
}
