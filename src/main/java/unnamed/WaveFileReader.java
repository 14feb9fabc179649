/*
 * Parses a RIFF/WAVE header in the constructor and stores the format fields that come from
 * AudioClip. The stream is left at the first sample byte of the data chunk. Sample bytes are not
 * read until close, which copies exactly the declared data length into data. parseHeader requires
 * the RIFF and WAVE tags in order. It skips any chunks before "fmt " and reads that one, then
 * skips further chunks until "data". Audio with more than one channel is rejected.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Reads data in (RIFF) wave file format
 */
public class WaveFileReader extends AudioClip {

    /**
     * Kept open after parsing, because close still has to read the sample bytes from it.
     */
    public DataInputStream stream;

    public WaveFileReader(InputStream in) throws IOException {
        // An already buffered stream is wrapped directly, so it is not buffered twice.
        if (in instanceof BufferedInputStream) stream = new DataInputStream(in);
        else stream = new DataInputStream(new BufferedInputStream(in));
        parseHeader(stream);
    }

    @Override
    public void close() throws IOException {
        // length was set from the data chunk size in parseHeader; the max with zero only keeps the
        // loop bound non-negative.
        int remaining = Math.max(length, 0);
        // The initial capacity is capped at 8192 bytes, so a large declared length does not
        // reserve its whole size up front.
        ByteArrayOutputStream out = new ByteArrayOutputStream(Math.min(remaining, 8192));
        byte[] chunk = new byte[8192];
        while (remaining > 0) {
            // Each read asks for at most the bytes still owed. Short reads are fine because the
            // loop keeps going until remaining reaches zero.
            int n = stream.read(chunk, 0, Math.min(chunk.length, remaining));
            if (n < 0) {
                // The stream ended before the declared data size. For example, with length 10000
                // and only 9000 bytes present, the second read returns -1 and this exception is
                // thrown.
                throw new EOFException();
            }
            out.write(chunk, 0, n);
            remaining -= n;
        }
        data = out.toByteArray();
    }

    public final void parseHeader(DataInputStream dis) throws IOException {
        String str;
        byte[] controlSeq = new byte[4];
        // One 4-byte little-endian buffer is reused for every 32-bit size field. Each getInt
        // advances its position, so rewind is needed before the next read; without it, getInt
        // would throw BufferUnderflowException.
        ByteBuffer buffer = ByteBuffer.allocate(4);
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        int len;

        /*Check RIFF header*/
        dis.readFully(controlSeq);
        str = new String(controlSeq);
        if (!"RIFF".equals(str)) {
            throw new IOException("Given stream is not an RIFF wave file");
        }

        /*Read file size - uint as LiEnd*/
        dis.readFully(buffer.array());
        len = buffer.getInt();
        ((Buffer) buffer).rewind();

        /*wave chunk */
        dis.readFully(controlSeq);
        str = new String(controlSeq);
        if (!"WAVE".equals(str)) {
            throw new IOException("Given stream is not an wave file");
        }

        boolean found = false;
        // Each chunk is a 4-byte id followed by a 4-byte little-endian size and then the body.
        // Chunks other than "fmt " are skipped by that size.
        while (!found && dis.available() > 0) {
            dis.readFully(controlSeq);
            str = new String(controlSeq);
            // On "fmt " the size field is not read here. It is read just after the loop, so the
            // loop must stop right after the id.
            if ("fmt ".equals(str)) {
                found = true;
                continue;
            }

            dis.readFully(buffer.array());
            len = buffer.getInt();
            // Stops on a chunk that claims more bytes than available reports are left, instead of
            // skipping past the end.
            if (len > dis.available()) {
                throw new IOException("Error: section \""
                        + str
                        + "\" declared size is greater than rest of "
                        + "file data " + len + " > " + dis.available());
            }
            ((Buffer) buffer).rewind();
            dis.skipBytes(len);
        }
        if (!found) {
            throw new IOException("Given stream does not contain \"fmt \" section");
        }

        /* read format details*/
        dis.readFully(buffer.array());
        len = buffer.getInt();
        ((Buffer) buffer).rewind();
        // 16 bytes is the smallest body that holds the fields read below: 2 + 2 + 4 + 4 + 2 + 2.
        if (len < 16 || len > dis.available()) {
            throw new IOException("Error: section \"fmt \" declared size is invalid: " + len);
        }
        // The whole declared body is read, including any bytes past the first 16, so the stream
        // ends up just after the fmt chunk.
        ByteBuffer tmpBB = ByteBuffer.allocate(len);
        tmpBB.order(ByteOrder.LITTLE_ENDIAN);
        dis.readFully(tmpBB.array());
        format = tmpBB.getShort();
        channels = tmpBB.getShort();
        // Only mono or zero-channel input gets past this check; stereo throws before the sample
        // rate is read.
        if (channels > 1) {
            throw new IOException("Unsupported channels: " + channels);
        }
        sampleRate = tmpBB.getInt();
        bytesPerSecond = tmpBB.getInt();
        // The two-byte field that follows the byte rate is stored in position.
        position = tmpBB.getShort();
        bitsPerSample = tmpBB.getShort();

        found = false;
        while (!found && dis.available() > 0) {
            dis.readFully(controlSeq);
            str = new String(controlSeq);
            // Once "data" is found, the loop stops before the size field, which is read below and
            // leaves the stream at the first sample.
            if ("data".equals(str)) {
                found = true;
            } else {
                dis.readFully(buffer.array());
                len = buffer.getInt();
                if (len > dis.available()) {
                    throw new IOException("Error: section \""
                            + str
                            + "\" declared size is greater than rest of "
                            + "file data " + len + " > " + dis.available());
                }
                ((Buffer) buffer).rewind();
                dis.skipBytes(len);
            }
        }
        if (!found) {
            throw new IOException("Given stream does not contain audio data");
        }
        /*read data size*/
        dis.readFully(buffer.array());
        length = buffer.getInt();
        ((Buffer) buffer).rewind();
        // The size is read as a signed int, so a declared size of 2^31 or more becomes negative
        // and is rejected.
        if (length < 0) {
            throw new IOException("Error: section \"data\" declared size is invalid: " + length);
        }

    }
}
