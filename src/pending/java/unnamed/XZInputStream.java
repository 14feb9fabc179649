/*
 * Decompresses a sequence of concatenated XZ streams as one byte stream. The first stream's
 * SingleXZInputStream is created in the constructor. When a reader reports -1, read() drops it,
 * and readStreamHeader skips zero padding, reads the next 12-byte header and starts a new reader,
 * until the input ends. The first IOException is kept and rethrown by every later read or
 * available call, and closing nulls inputStream so that further use reports a closed stream.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.tukaani.xz.CorruptedInputException;
import org.tukaani.xz.XZFormatException;
import org.tukaani.xz.XZIOException;
import org.tukaani.xz.ArrayCache;

public class XZInputStream extends InputStream {

    public final int memoryLimit;

    public final boolean verifyCheck;

    public final ArrayCache arrayCache;

    public InputStream inputStream;

    public SingleXZInputStream blockInput;

    public boolean endOfStream = false;

    public IOException exception = null;

    public final byte[] singleByte = new byte[1];

    public XZInputStream(InputStream in) throws IOException {
        // The defaults are a memoryLimit of -1, verified checks and the default ArrayCache.
        this(in, -1);
    }

    public XZInputStream(InputStream in, int memoryLimit) throws IOException {
        this(in, memoryLimit, true);
    }

    public XZInputStream(InputStream in, int memoryLimit, boolean verifyCheck) throws IOException {
        this(in, memoryLimit, verifyCheck, ArrayCache.getDefaultCache());
    }

    public XZInputStream(InputStream in, int memoryLimit, boolean verifyCheck, ArrayCache arrayCache) throws IOException {
        this.arrayCache = arrayCache;
        this.inputStream = in;
        this.memoryLimit = memoryLimit;
        this.verifyCheck = verifyCheck;
        this.blockInput = new SingleXZInputStream(in, memoryLimit, verifyCheck, arrayCache);
    }

    @Override
    public int available() throws IOException {
        if (this.inputStream == null) {
            throw new XZIOException("Stream closed");
        } else if (this.exception != null) {
            throw this.exception;
        } else {
            // Between streams there is no reader, so nothing is reported available.
            return this.blockInput == null ? 0 : this.blockInput.available();
        }
    }

    @Override
    public int read() throws IOException {
        // Masking with 255 returns the byte as 0..255, which keeps -1 for end of input only.
        return this.read(this.singleByte, 0, 1) == -1 ? -1 : this.singleByte[0] & 255;
    }

    @Override
    public int read(byte[] buf, int off, int len) throws IOException {
        // The off + len >= 0 test also catches int overflow of the sum, which would otherwise pass
        // the upper bound check.
        if (off >= 0 && len >= 0 && off + len >= 0 && off + len <= buf.length) {
            // A zero-length request returns 0 before any state check, even after close or end of
            // input.
            if (len == 0) {
                return 0;
            } else if (this.inputStream == null) {
                throw new XZIOException("Stream closed");
            } else if (this.exception != null) {
                throw this.exception;
            } else if (this.endOfStream) {
                return -1;
            } else {
                int total = 0;

                try {
                    while (len > 0) {
                        if (this.blockInput == null) {
                            this.readStreamHeader();
                            if (this.endOfStream) {
                                // Reaching the end with nothing copied reports -1; otherwise the
                                // bytes already copied are returned.
                                if (total == 0) {
                                    total = -1;
                                }
                                break;
                            }
                        }

                        int read;
                        if ((read = this.blockInput.read(buf, off, len)) > 0) {
                            total += read;
                            off += read;
                            len -= read;
                        } else if (read == -1) {
                            // Dropping the finished reader makes the next pass read the following
                            // stream's header.
                            this.blockInput = null;
                        }
                    }
                } catch (IOException e) {
                    this.exception = e;
                    // When bytes were already copied, the error is held back and surfaces on the
                    // next call.
                    if (total == 0) {
                        throw e;
                    }
                }

                return total;
            }
        } else {
            throw new IndexOutOfBoundsException();
        }
    }

    @Override
    public void close() throws IOException {
        this.closeStream(true);
    }

    /**
     * With false, the underlying stream stays open, but this stream still counts as closed.
     */
    public void closeStream(boolean closeInputStream) throws IOException {
        if (this.inputStream != null) {
            if (this.blockInput != null) {
                this.blockInput.closeInput(false);
                this.blockInput = null;
            }

            if (closeInputStream) {
                try {
                    this.inputStream.close();
                } finally {
                    // The reference is cleared even if close throws, so the stream counts as
                    // closed either way.
                    this.inputStream = null;
                }
            } else {
                this.inputStream = null;
            }

        }
    }

    public final void readStreamHeader() throws IOException {
        // DataInputStream adds no buffering, so wrapping the input anew on each call consumes only
        // the bytes read here.
        DataInputStream in = new DataInputStream(this.inputStream);
        byte[] header = new byte[12];

        // Skip stream padding (groups of four zero bytes) before the next stream header.
        do {
            // End of input is accepted only at a four-byte boundary; a partial group makes
            // readFully throw.
            if (in.read(header, 0, 1) == -1) {
                this.endOfStream = true;
                return;
            }

            in.readFully(header, 1, 3);
        } while (header[0] == 0 && header[1] == 0 && header[2] == 0 && header[3] == 0);

        in.readFully(header, 4, 8);

        try {
            this.blockInput = new SingleXZInputStream(this.inputStream, this.memoryLimit, this.verifyCheck, header, this.arrayCache);
        } catch (XZFormatException e) {
            // Bytes after a complete stream that do not form a valid header are reported as
            // corruption rather than as a format error.
            throw new CorruptedInputException("Garbage after a valid XZ Stream");
        }
    }
}
