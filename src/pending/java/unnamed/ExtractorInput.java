/*
 * Declares read, peek and skip operations on a byte source, plus getters for length, position and
 * peek position. Each read and peek form takes a buffer, offset and length. The try forms return a
 * boolean and take an allowEndOfInput flag.
 */
package unnamed;

import java.io.IOException;

public interface ExtractorInput extends ByteReader {
    void advancePeekPosition(int length) throws IOException;

    long getLength();

    long getPeekPosition();

    long getPosition();

    int peek(byte[] buffer, int offset, int length) throws IOException;

    void peekFully(byte[] buffer, int offset, int length) throws IOException;

    /**
     * read is redeclared from ByteReader with the same signature.
     */
    @Override
    int read(byte[] buffer, int offset, int length) throws IOException;

    void readFully(byte[] buffer, int offset, int length) throws IOException;

    void resetPeekPosition();

    int skip(int length) throws IOException;

    void skipBuffer(int length) throws IOException;

    boolean skipFully(int length, boolean allowEndOfInput) throws IOException;

    boolean tryPeekFully(byte[] buffer, int offset, int length, boolean allowEndOfInput) throws IOException;

    boolean tryReadFully(byte[] buffer, int offset, int length, boolean allowEndOfInput) throws IOException;

    boolean trySkip(int length, boolean allowEndOfInput) throws IOException;
}
