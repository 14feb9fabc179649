/*
 * Decodes a byte buffer of typed sections into bitmap cues. parse optionally inflates the input
 * and then calls readChunk repeatedly. readChunk reads a one-byte type and a two-byte length and
 * feeds palette (20), pixel-data (21) and canvas/position (22) sections into one shared
 * FrameState. A type 128 section turns the accumulated state into a Cue and resets it. All cues
 * found in one call go to the consumer together in a single TimedSegments.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.zip.Inflater;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.common.text.Cue;

public final class CompressedBitmapDecoder implements SubtitleParser {
    public final FrameState frameState = new FrameState();
    public Inflater inflater;
    public final ParsableByteArray buffer = new ParsableByteArray();
    public final ParsableByteArray bitmapData = new ParsableByteArray();

    @Override
    public int getCueReplacementBehavior() {
        return 2;
    }

    @Override
    public void parse(byte[] data, int offset, int length, SubtitleParser.OutputOptions outputOptions, ValueConsumer3<TimedSegments> outputConsumer) {
        // Setting the limit to offset + length and the position to offset restricts reading to the
        // given slice.
        this.buffer.reset(data, offset + length);
        this.buffer.setPosition(offset);
        // One Inflater is created on first use and reused across calls.
        if (this.inflater == null) {
            this.inflater = new Inflater();
        }
        // When maybeInflate reports inflated output, parsing switches to the inflated bytes held
        // in bitmapData.
        if (Util2.maybeInflate(this.buffer, this.bitmapData, this.inflater)) {
            this.buffer.reset(this.bitmapData.getData(), this.bitmapData.limit());
        }
        // Resetting first keeps a half-built frame from an earlier call out of this one.
        this.frameState.reset();
        ArrayList<Cue> arrayList = new ArrayList<>();
        // Three bytes make one section header, so fewer trailing bytes are dropped.
        while (this.buffer.bytesLeft() >= 3) {
            Cue parseChunkList = readChunk(this.buffer, this.frameState);
            if (parseChunkList != null) {
                arrayList.add(parseChunkList);
            }
        }
        outputConsumer.accept(new TimedSegments(arrayList, -9223372036854775807L, -9223372036854775807L));
    }

    public static Cue readChunk(ParsableByteArray buffer, FrameState frameState) {
        int limit = buffer.limit();
        int sectionType = buffer.readUnsignedByte();
        int sectionLength = buffer.readUnsignedShort();
        int sectionEnd = buffer.getPosition() + sectionLength;
        Cue cue = null;
        // A section that runs past the data ends parsing: the position jumps to the limit, which
        // stops the loop in parse.
        if (sectionEnd > limit) {
            buffer.setPosition(limit);
            return null;
        }
        // Sections of any type other than 20, 21, 22 and 128 are skipped whole.
        if (sectionType != 20) {
            if (sectionType != 21) {
                if (sectionType != 22) {
                    if (sectionType == 128) {
                        Cue buildFrame = frameState.buildFrame();
                        frameState.reset();
                        cue = buildFrame;
                    }
                } else {
                    FrameState.applyCanvas(frameState, buffer, sectionLength);
                }
            } else {
                FrameState.applyFrameInfo(frameState, buffer, sectionLength);
            }
        } else {
            FrameState.applyPalette(frameState, buffer, sectionLength);
        }
        // Jumping to sectionEnd keeps sections aligned even when a handler returns early or reads
        // fewer bytes than the length. For example, a type byte at 10 with length 19 puts
        // sectionEnd at 13 + 19 = 32.
        buffer.setPosition(sectionEnd);
        return cue;
    }

    public static final class FrameState {
        public int canvasHeight;
        public int canvasWidth;
        public int height;
        public boolean paletteReady;
        public int width;
        public int frameX;
        public int frameY;
        /**
         * Holds pixel data assembled across one or more type 21 sections. Its limit is the
         * expected size and its position is how much has arrived so far.
         */
        public final ParsableByteArray buffer = new ParsableByteArray();
        public final int[] palette = new int[256];

        public static void applyFrameInfo(FrameState frameState, ParsableByteArray parsableByteArray, int i) {
            frameState.readFrameInfo(parsableByteArray, i);
        }

        public static void applyCanvas(FrameState frameState, ParsableByteArray parsableByteArray, int i) {
            frameState.readCanvasSize(parsableByteArray, i);
        }

        public static void applyPalette(FrameState frameState, ParsableByteArray parsableByteArray, int i) {
            frameState.readPalette(parsableByteArray, i);
        }

        public final void readFrameInfo(ParsableByteArray parsableByteArray, int i) {
            if (i < 4) {
                return;
            }
            parsableByteArray.skipBytes(3);
            // The high bit of the fourth byte marks a section that starts new pixel data. Without
            // that bit, the bytes are appended to data already started.
            boolean z = (parsableByteArray.readUnsignedByte() & 128) != 0;
            int i2 = i - 4;
            if (z) {
                if (i2 < 7) {
                    return;
                }
                // The 24-bit length includes the four bytes of width and height, so the pixel
                // buffer is sized to totalLength - 4. The bytes left in the section are i - 11:
                // the 4 header bytes plus the 7 read here.
                int totalLength = parsableByteArray.readUnsignedInt24();
                if (totalLength < 4) {
                    return;
                }
                this.width = parsableByteArray.readUnsignedShort();
                this.height = parsableByteArray.readUnsignedShort();
                this.buffer.reset(totalLength - 4);
                i2 = i - 11;
            }
            int position = this.buffer.getPosition();
            int limit = this.buffer.limit();
            // Copies no more than the buffer has room for. Example: section length 20 with
            // totalLength 14 gives a 10-byte buffer and 9 copied bytes, so the frame stays
            // incomplete until another section supplies the last byte.
            if (position < limit && i2 > 0) {
                int min = Math.min(i2, limit - position);
                parsableByteArray.readBytes(this.buffer.getData(), position, min);
                this.buffer.setPosition(position + min);
            }
        }

        public final void readCanvasSize(ParsableByteArray parsableByteArray, int i) {
            // Requires 19 bytes: canvas width and height (4), 11 skipped bytes, then the frame's x
            // and y (4).
            if (i < 19) {
                return;
            }
            this.canvasWidth = parsableByteArray.readUnsignedShort();
            this.canvasHeight = parsableByteArray.readUnsignedShort();
            parsableByteArray.skipBytes(11);
            this.frameX = parsableByteArray.readUnsignedShort();
            this.frameY = parsableByteArray.readUnsignedShort();
        }

        public final void readPalette(ParsableByteArray parsableByteArray, int i) {
            // Accepts only lengths of 2 plus a multiple of 5: two skipped bytes, then five bytes
            // per entry. For example, length 12 gives 12 / 5 = 2 entries.
            if (i % 5 != 2) {
                return;
            }
            parsableByteArray.skipBytes(2);
            // Entries not listed in this section stay 0, which in ARGB_8888 is fully transparent.
            Arrays.fill(this.palette, 0);
            int i2 = i / 5;
            for (int i3 = 0; i3 < i2; i3++) {
                int index = parsableByteArray.readUnsignedByte();
                int y = parsableByteArray.readUnsignedByte();
                int cr = parsableByteArray.readUnsignedByte();
                int cb = parsableByteArray.readUnsignedByte();
                int alpha = parsableByteArray.readUnsignedByte();
                double d = y;
                double d1 = cr - 128;
                double d2 = cb - 128;
                int[] iArr = this.palette;
                // YCbCr entry converted to ARGB
                int alphaRed = alpha << 24 | Util2.constrainValue((int) (1.402 * d1 + d), 0, 255) << 16;
                iArr[index] = Util2.constrainValue((int) (d - 0.34414 * d2 - d1 * 0.71414), 0, 255) << 8 | alphaRed
                        | Util2.constrainValue((int) (d + d2 * 1.772), 0, 255);
            }
            this.paletteReady = true;
        }

        public Cue buildFrame() {
            int i;
            int i2;
            // No cue is built until the canvas and frame sizes are nonzero, the palette has been
            // read and every expected pixel byte has arrived.
            if (this.canvasWidth == 0 || this.canvasHeight == 0 || this.width == 0 || this.height == 0 || this.buffer.limit() == 0 || this.buffer.getPosition() != this.buffer.limit() || !this.paletteReady) {
                return null;
            }
            this.buffer.setPosition(0);
            int[] iArr = new int[this.width * this.height];
            int i3 = 0;
            while (i3 < iArr.length) {
                int colorIndex = this.buffer.readUnsignedByte();
                // A nonzero byte is a single pixel in that palette colour.
                if (colorIndex != 0) {
                    iArr[i3] = this.palette[colorIndex];
                    i3++;
                } else {
                    // After a zero byte, a zero flag byte adds no pixels. Otherwise, bit 64
                    // selects a 14-bit run length that uses the next byte, and bit 128 reads an
                    // explicit colour index instead of using palette entry 0. For example, 0x00
                    // 0xC1 0x02 0x05 fills (1 << 8 | 2) = 258 pixels with palette[5].
                    int runFlags = this.buffer.readUnsignedByte();
                    if (runFlags != 0) {
                        if ((runFlags & 64) == 0) {
                            i = runFlags & 63;
                        } else {
                            i = ((runFlags & 63) << 8) | this.buffer.readUnsignedByte();
                        }
                        if ((runFlags & 128) == 0) {
                            i2 = this.palette[0];
                        } else {
                            i2 = this.palette[this.buffer.readUnsignedByte()];
                        }
                        Arrays.fill(iArr, i3, i + i3, i2);
                        i3 += i;
                    }
                }
            }
            Bitmap createBitmap = Bitmap.createBitmap(iArr, this.width, this.height, Bitmap.Config.ARGB_8888);
            // Position, line, size and bitmap height are all fractions of the canvas. For example,
            // frameX 480 on a 1920-wide canvas gives position 0.25.
            return new Cue.Builder().setBitmap(createBitmap).setPosition((float) this.frameX / this.canvasWidth).setPositionAnchor(0)
                    .setLine((float) this.frameY / this.canvasHeight, 0).setLineAnchor(0)
                    .setSize((float) this.width / this.canvasWidth).setBitmapHeight((float) this.height / this.canvasHeight).build();
        }

        /**
         * The palette values are not cleared here, but paletteReady is, so a new palette section
         * is needed before the next frame can be built.
         */
        public void reset() {
            this.frameX = 0;
            this.frameY = 0;
            this.canvasWidth = 0;
            this.canvasHeight = 0;
            this.width = 0;
            this.height = 0;
            this.buffer.reset(0);
            this.paletteReady = false;
        }
    }
}
