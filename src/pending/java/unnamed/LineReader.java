/*
 * Reads lines of UTF-8 text from an InputStream through its own byte buffer and returns each line
 * without its newline or a carriage return just before it. readLine first scans the bytes already
 * buffered for a newline. If it finds none, it copies the rest into a growing
 * ByteArrayOutputStream and refills until a newline appears. fillBuffer throws EOFException when
 * the stream is exhausted, so bytes after the last newline surface as that exception rather than
 * as a line. Reading and closing both lock on the stream.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

public class LineReader implements Closeable {
    /**
     * Null once closed. Otherwise the unread bytes lie from pos inclusive to end exclusive.
     */
    public byte[] buf;
    public int pos;
    /**
     * The slow path of readLine sets end to -1 just before a refill, so end stays -1 if that
     * refill hits end of stream; isEof checks for exactly that value.
     */
    public int end;
    public final InputStream stream;
    public final Charset charset;

    public LineReader(InputStream in, Charset charset) {
        this(in, 8192, charset);
    }

    public LineReader(InputStream in, int capacity, Charset charset) {
        // A null stream or charset reaches throw null, which raises NullPointerException.
        if (in != null && charset != null) {
            if (capacity < 0) {
                throw new IllegalArgumentException("capacity <= 0");
            } else if (!charset.equals(CharsetConstants.UTF_8)) {
                throw new IllegalArgumentException("Unsupported encoding");
            } else {
                this.stream = in;
                this.charset = charset;
                this.buf = new byte[capacity];
            }
        } else {
            throw null;
        }
    }

    @Override
    public void close() throws IOException {
        synchronized (this.stream) {
            if (this.buf != null) {
                this.buf = null;
                this.stream.close();
            }
        }
    }

    public boolean isEof() {
        return !(this.end != -1);
    }

    public String readLine() throws IOException {
        synchronized (this.stream) {
            int end;
            if (this.buf == null) {
                throw new IOException("LineReader is closed");
            } else {
                if (this.pos >= this.end) {
                    this.fillBuffer();
                }

                end = this.pos;
                while (end != this.end) {
                    if (this.buf[end] == '\n') {
                        int lineEnd;
                        // A carriage return right before the newline is dropped, so "ab\r\n"
                        // yields "ab". The end != pos test keeps the lookback inside the current
                        // line.
                        if (end != this.pos && this.buf[end - 1] == '\r') {
                            lineEnd = end - 1;
                        } else {
                            lineEnd = end;
                        }

                        String res = new String(this.buf, this.pos, lineEnd - this.pos, charset.name());
                        // pos moves past the newline so that the next call starts on the following
                        // line.
                        this.pos = end + 1;
                        return res;
                    }

                    ++end;
                }


                // Slow path: the buffer has no newline. The 80 extra bytes of initial size leave
                // room for the part of the line still to come.
                ByteArrayOutputStream out = new ByteArrayOutputStream(this.end - this.pos + 80) {
                    @Override
                    public String toString() {
                        // Trims one trailing carriage return, because a \r and its newline can be
                        // split across a refill.
                        int length = (this.count > 0 && this.buf[this.count - 1] == '\r') ? this.count - 1 : this.count;

                        String result;
                        try {
                            result = new String(this.buf, 0, length, LineReader.getCharset(LineReader.this).name());
                        } catch (UnsupportedEncodingException e) {
                            throw new AssertionError(e);
                        }

                        return result;
                    }
                };

                while (true) {
                    // Everything left in the buffer belongs to the current line, so it is saved
                    // before the refill overwrites the buffer.
                    out.write(this.buf, this.pos, this.end - this.pos);
                    this.end = -1;
                    this.fillBuffer();
                    for (end = this.pos; end != this.end; ++end) {
                        if (this.buf[end] == '\n') {
                            if (end != this.pos) {
                                out.write(this.buf, this.pos, end - this.pos);
                            }

                            this.pos = end + 1;
                            return out.toString();
                        }
                    }
                }
            }
        }
    }

    public final void fillBuffer() throws IOException {
        // read may return fewer bytes than the buffer holds, and pos and end then cover only what
        // arrived.
        int result = this.stream.read(this.buf, 0, this.buf.length);
        if (result == -1) {
            throw new EOFException();
        } else {
            this.pos = 0;
            this.end = result;
        }
    }

    /**
     * Static accessor used by the anonymous output stream's toString to reach the enclosing
     * reader's charset.
     */
    public static Charset getCharset(LineReader lineReader) {
        return lineReader.charset;
    }
}
