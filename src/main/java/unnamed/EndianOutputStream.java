/*
 * Writes ints and shorts to a wrapped stream one byte at a time, in a byte order that can be
 * changed between calls with setByteOrder. Single bytes and byte arrays go to the same stream
 * unchanged. Every write goes through the public out field, which holds the same stream that was
 * passed to the superclass.
 */
package unnamed;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteOrder;

public class EndianOutputStream extends FilterOutputStream {
    /**
     * The endianess to write multi-byte data in.
     */
    public ByteOrder byteOrder;
    /** The underlying output stream. */
    public final OutputStream out;

/** Creates a new {@code EndianOutputStream}. */
    public EndianOutputStream(OutputStream outputStream, ByteOrder byteOrder) {
        super(outputStream);
        this.out = outputStream;
        this.byteOrder = byteOrder;
    }
    /**
     * Write an int to the stream in the current byte order.
     */
    public void writeInt(int i) throws IOException {
        // If byteOrder is neither constant, for example null, nothing is written. For example,
        // 0x12345678 is written as 78 56 34 12 in little-endian order and as 12 34 56 78 in
        // big-endian order.
        if (byteOrder == ByteOrder.LITTLE_ENDIAN) {
            out.write((i >>  0) & 0xFF);
            out.write((i >>  8) & 0xFF);
            out.write((i >> 16) & 0xFF);
            out.write((i >> 24) & 0xFF);
        } else if (byteOrder == ByteOrder.BIG_ENDIAN) {
            out.write((i >> 24) & 0xFF);
            out.write((i >> 16) & 0xFF);
            out.write((i >>  8) & 0xFF);
            out.write((i >>  0) & 0xFF);
        }
    }

    public void writeShort(short s) throws IOException {
        if (byteOrder == ByteOrder.LITTLE_ENDIAN) {
            // The short is sign-extended to an int before the shift, but masking with 0xFF keeps
            // only the low byte, so >>> and >> give the same output. For example, (short) -2 =
            // 0xFFFE is written as FE FF in little-endian order.
            out.write((s >>> 0) & 0xFF);
            out.write((s >>> 8) & 0xFF);
        } else if (byteOrder == ByteOrder.BIG_ENDIAN) {
            out.write((s >>> 8) & 0xFF);
            out.write((s >>> 0) & 0xFF);
        }
    }

    public void writeShortAsInt(int s) throws IOException {
        // The cast keeps only the low 16 bits, so 0x12345 is written as 0x2345.
        writeShort((short) s);
    }

    public void writeByte(int b) throws IOException {
        out.write(b);
    }

    public void writeLongAsInt(long l) throws IOException {
        // Only the low 32 bits of the long are written.
        writeInt((int) l);
    }

    @Override
    public void write(byte[] b) throws IOException {
        // Passes the whole array to the wrapped stream in one call, instead of the superclass's
        // path that writes one byte at a time.
        out.write(b);
    }
    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        out.write(b, off, len);
    }


    public void setByteOrder(ByteOrder byteOrder) {
        this.byteOrder = byteOrder;

    }
}
