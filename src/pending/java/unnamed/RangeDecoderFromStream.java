/*
 * Feeds a range decoder from a stream through its inherited code and range fields. Construction
 * requires a zero lead byte, then loads four bytes into code and opens range fully. normalize
 * shifts in one byte whenever range's top byte is zero, and isFinished reports whether code is
 * zero.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.tukaani.xz.CorruptedInputException;

/**
 * Rangecoder from an InputStream
 */
public final class RangeDecoderFromStream extends RangeDecoder {
    public final DataInputStream inputStream;

    public RangeDecoderFromStream(InputStream inputStream)
            throws IOException {
        this.inputStream = new DataInputStream(inputStream);

        if (this.inputStream.readUnsignedByte() != 0x00) {
            throw new CorruptedInputException();
        }

        code = this.inputStream.readInt();
        range = 0xFFFFFFFF; // Largest unsigned 32-bit range.
    }

    @Override
    public void normalize() throws IOException {
        // For example, range 0x00FFFFFF has a zero top byte, so one byte is read into code and
        // range becomes 0xFFFFFF00.
        if ((range & 0xFF000000) == 0) {
            code = (code << 8) | (inputStream.readUnsignedByte());
            range <<= 8;
        }
    }

    public boolean isFinished() {
        return code == 0x00000000;
    }
}
