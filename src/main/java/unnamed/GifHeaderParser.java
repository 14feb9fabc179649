/*
 * Parses the header and block layout of a GIF stream without decoding pixels, and collects frame
 * metadata into a FlexNode. setData2 attaches the buffer and resets state. parseHeader2 then reads
 * the signature and logical screen and walks the blocks until the trailer, an error or the frame
 * limit. All readers share the buffer position and header. Any failure sets header.grow to 1,
 * which hasError reports and readContents stops on.
 */
package unnamed;

import android.util.Log;

import java.nio.Buffer;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

public class GifHeaderParser {
    private static final String TAG = "GifHeaderParser";
    /**
     * A length byte can give at most 255, so 256 bytes always hold one sub-block.
     */
    public final byte[] block = new byte[256];
    public int blockSize = 0;
    public ByteBuffer buffer;
    public FlexNode header;

    /**
     * On any read failure, such as the end of data, this flags an error and returns 0, so callers
     * carry on and check hasError later.
     */
    public final int readByte() {
        try {
            return this.buffer.get() & 0xff;
        } catch (Exception unused) {
            this.header.grow = 1;
            return 0;
        }
    }

    /**
     * Reads in little-endian order, as set by setData2; unlike readByte, it does not catch
     * underflow.
     */
    public final int readShort() {
        return this.buffer.getShort();
    }

    public final void skipAll() {
        readContents(Integer.MAX_VALUE);
    }

    public final boolean hasError() {
        return this.header.grow != 0;
    }

    /**
     * Six bytes (signature and version) are read, but only the first three are checked;
     * header.lineIndex takes the global table entry at index header.mode.
     */
    public final void readGifHeader() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 6; i++) {
            sb.append((char) readByte());
        }
        if (!sb.toString().startsWith("GIF")) {
            this.header.grow = 1;
            return;
        }
        readLogicalScreen();
        if (this.header.dirty && !hasError()) {
            FlexNode flexNode = this.header;
            flexNode.indices = readColorTable(flexNode.order);
            FlexNode flexNode2 = this.header;
            flexNode2.lineIndex = flexNode2.indices[flexNode2.mode];
        }
    }

    public final void readLogicalScreen() {
        this.header.left = readShort();
        this.header.top = readShort();
        int readByte = readByte();
        FlexNode flexNode = this.header;
        boolean z = false;
        if ((readByte & 128) != 0) {
            z = true;
        }
        flexNode.dirty = z;
        // Table size is 2 to the power of the low three bits plus one: 0 gives 2 entries, 7 gives
        // 256.
        this.header.order = (int) Math.pow(2.0d, (double) ((readByte & 7) + 1));
        this.header.mode = readByte();
        this.header.measuredWidth = readByte();
    }

    /**
     * The array is always 256 long, so any index byte is in range, though only the first i entries
     * are filled; on short data this returns null and flags the error.
     */
    public final int[] readColorTable(int i) {
        byte[] bArr = new byte[(i * 3)];
        int[] iArr = null;
        try {
            this.buffer.get(bArr);
            iArr = new int[256];
            int i2 = 0;
            for (int i3 = 0; i3 < i; i3++) {
                int i4 = i2 + 1;
                int i5 = i4 + 1;
                int i6 = i5 + 1;
                // Bytes 0x12 0x34 0x56 become 0xFF123456: red, green and blue are shifted into
                // place and the top byte is set.
                iArr[i3] = ((bArr[i2] & 0xff) << 16) | -16777216 | ((bArr[i4] & 0xff) << 8) | (bArr[i5] & 0xff);
                i2 = i6;
            }
        } catch (BufferUnderflowException e) {
            if (Log.isLoggable(TAG, 3)) {
                Log.d(TAG, "Format Error Reading Color Table", e);
            }
            this.header.grow = 1;
        }
        return iArr;
    }

    public final void skipImageHeaderPart() {
        // Skips the byte that comes before the image data sub-blocks, then the sub-blocks
        // themselves.
        readByte();
        skipBlock();
    }

    public final void skipBlock() {
        while (true) {
            int readByte = readByte();
            ((Buffer) this.buffer).position(Math.min(this.buffer.position() + readByte, this.buffer.limit()));
            if (readByte <= 0) {
                return;
            }
        }
    }

    public final void readContents(int i) {
        boolean z = false;
        // i caps the frame count held in header.shrink.
        while (!z && !hasError() && this.header.shrink <= i) {
            int readByte = readByte();
            // 0x21: extension introducer
            if (readByte == 33) {
                int readByte2 = readByte();
                // Label 249 opens a new RenderParams for graphic control data, and 255 is an
                // application extension; 1, 254 and any other label are skipped whole.
                if (readByte2 != 1) {
                    if (readByte2 != 249) {
                        if (readByte2 != 254) {
                            if (readByte2 != 255) {
                                skipBlock();
                            } else {
                                // The first sub-block holds an 11-byte identifier; only
                                // NETSCAPE2.0 is parsed further.
                                readBlock();
                                StringBuilder sb = new StringBuilder();
                                for (int i2 = 0; i2 < 11; i2++) {
                                    sb.append((char) this.block[i2]);
                                }
                                if (sb.toString().equals("NETSCAPE2.0")) {
                                    readNetscapeExtension();
                                } else {
                                    skipBlock();
                                }
                            }
                        } else {
                            skipBlock();
                        }
                    } else {
                        this.header.parent = new RenderParams();
                        readGraphicControl();
                    }
                } else {
                    skipBlock();
                }
            // 0x2C: image separator, 0x3B: trailer
            } else if (readByte != 44) {
                if (readByte != 59) {
                    this.header.grow = 1;
                } else {
                    z = true;
                }
            } else {
                // A frame with no graphic control block before it still needs a RenderParams to
                // fill.
                if (this.header.parent == null) {
                    this.header.parent = new RenderParams();
                }
                readImageDescriptor();
            }
        }
    }

    public final void readGraphicControl() {
        readByte();
        int readByte = readByte();
        // Bits 2 to 4 go to height, with 0 raised to 1; bit 0 sets enabled.
        this.header.parent.height = (readByte & 28) >> 2;
        boolean z = true;
        if (this.header.parent.height == 0) {
            this.header.parent.height = 1;
        }
        RenderParams renderParams = this.header.parent;
        if ((readByte & 1) == 0) {
            z = false;
        }
        renderParams.enabled = z;
        int readShort = readShort();
        // The delay is in hundredths of a second; a value below 2 becomes 10, and multiplying by
        // 10 gives milliseconds: 5 gives 50, and 1 gives 100.
        if (readShort < 2) {
            readShort = 10;
        }
        this.header.parent.count = readShort * 10;
        this.header.parent.depth = readByte();
        readByte();
    }

    public final void readBlock() {
        this.blockSize = readByte();
        int i = 0;
        int i2 = 0;
        if (this.blockSize > 0) {
            try {
                while (i < this.blockSize) {
                    i2 = this.blockSize - i;
                    this.buffer.get(this.block, i, i2);
                    i += i2;
                }
            } catch (Exception e) {
                if (Log.isLoggable(TAG, 3)) {
                    Log.d(TAG, "Error Reading Block n: " + i + " count: " + i2 + " blockSize: " + this.blockSize, e);
                }
                this.header.grow = 1;
            }
        }
    }

    public final void readNetscapeExtension() {
        do {
            readBlock();
            byte[] bArr = this.block;
            if (bArr[0] == 1) {
                // Sub-block id 1 carries a little-endian 16-bit value: bytes 01 05 00 set
                // header.index to 5.
                this.header.index = ((bArr[2] & 0xff) << 8) | (bArr[1] & 0xff);
            }
            if (this.blockSize <= 0) {
                return;
            }
        } while (!hasError());
    }

    public final void readImageDescriptor() {
        this.header.parent.zoom = readShort();
        this.header.parent.angle = readShort();
        this.header.parent.tilt = readShort();
        this.header.parent.speed = readShort();
        int readByte = readByte();
        // Bit 7 flags a local color table, bit 6 sets visible, and the low three bits give the
        // table size as in readLogicalScreen.
        boolean z = (readByte & 128) != 0;
        int pow = (int) Math.pow(2.0d, (double) ((readByte & 7) + 1));
        RenderParams renderParams = this.header.parent;
        boolean z2 = false;
        if ((readByte & 64) != 0) {
            z2 = true;
        }
        renderParams.visible = z2;
        if (z) {
            this.header.parent.indices = readColorTable(pow);
        } else {
            this.header.parent.indices = null;
        }
        // width gets the buffer offset where this frame's image data starts, before that data is
        // skipped.
        this.header.parent.width = this.buffer.position();
        skipImageHeaderPart();
        // A frame is counted and stored only if its data was skipped without error.
        if (!hasError()) {
            FlexNode flexNode = this.header;
            flexNode.shrink++;
            this.header.children.add(this.header.parent);
        }
    }

    public GifHeaderParser setData2(ByteBuffer byteBuffer) {
        reset();

        // The read-only view has its own position and byte order, so parsing leaves the caller's
        // buffer position and order as they were.
        this.buffer = byteBuffer.asReadOnlyBuffer();
        ((Buffer) this.buffer).position(0);
        this.buffer.order(ByteOrder.LITTLE_ENDIAN);


        return this;
    }

    public final void reset() {
        this.buffer = null;
        Arrays.fill(this.block, (byte) 0);
        this.header = new FlexNode();
        this.blockSize = 0;
    }

    public void clear() {
        this.buffer = null;
        this.header = null;
    }

    public FlexNode parseHeader2() {
        if (this.buffer == null) {
            throw new IllegalStateException("You must call setData() before parseHeader()");
        }
        if (hasError()) {
            return this.header;
        }
        readGifHeader();
        if (!hasError()) {
            skipAll();
            if (this.header.shrink < 0) {
                this.header.grow = 1;
            }
        }
        return this.header;
    }
}
