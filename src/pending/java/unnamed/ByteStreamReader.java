/*
 * Rebuilds Ogg packets from the laced segments of successive pages read by OggPageReader and
 * gathers each packet's bytes in buffer. readPacket keeps laceIndex between calls, so the rest of
 * a page's segments are used before the next page header is read. A packet whose last lace is 255
 * goes on into the next page. readLacedSize reports through peekOffset how many segments it used,
 * and readPacket reads that value right after each call. reset returns the reader to the state of
 * a new instance.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;
import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.ParsableByteArray;

public final class ByteStreamReader {
    public final ParsableByteArray buffer = new ParsableByteArray(new byte[65025], 0);
    /**
     * -1 means the next pass of readPacket must read a new page header first.
     */
    public int laceIndex = -1;
    public boolean packetComplete;
    public final OggPageReader pageReader = new OggPageReader();
    public int peekOffset;

    public ByteStreamReader() {
    }

    public void ensureCapacity() {
        // Whenever the array length differs, the array is replaced with a copy of length
        // max(65025, limit) and the limit is kept.
        if (this.buffer.getData().length != 65025) {
            ParsableByteArray parsableByteArray = this.buffer;
            parsableByteArray.setData(Arrays.copyOf(parsableByteArray.getData(), Math.max(65025, this.buffer.getLimit())), this.buffer.getLimit());
        }
    }

    public boolean readPacket(ExtractorInput extractorInput) throws IOException {
        Assertions.checkState(extractorInput != null);
        // The previous packet has already been returned, so its bytes are dropped, while an
        // unfinished packet is kept and extended.
        if (this.packetComplete) {
            this.packetComplete = false;
            this.buffer.reset(0);
        }
        while (!this.packetComplete) {
            int i = this.laceIndex;
            if (i < 0) {
                // False from either call means there are no more pages; the partial packet stays
                // in buffer.
                if (!this.pageReader.seekNextPage(extractorInput) || !this.pageReader.readPageHeader(extractorInput, true)) {
                    return false;
                }
                int i2 = this.pageReader.headerSize;
                // A continued packet at the start of an empty buffer is skipped together with the header.
                if ((this.pageReader.headerTypeFlag & 1) == 1 && this.buffer.getLimit() == 0) {
                    i2 += readLacedSize(0);
                    i = this.peekOffset;
                } else {
                    i = 0;
                }
                if (!OggUtil.skipFully(extractorInput, i2)) {
                    return false;
                }
                this.laceIndex = i;
            }
            i = readLacedSize(this.laceIndex);
            int i3 = this.laceIndex + this.peekOffset;
            if (i > 0) {
                this.buffer.setLimit(this.buffer.getLimit() + i);
                if (!OggUtil.readFully(extractorInput, this.buffer.getData(), this.buffer.getLimit(), i)) {
                    return false;
                }
                this.buffer.setPosition(this.buffer.getLimit() + i);
                // Example: for laces [255, 20, 30] from index 0, the size is 275 over two
                // segments, and the last lace is 20, so the packet ends and laceIndex becomes 2.
                this.packetComplete = this.pageReader.laceSizes[i3 + -1] != 255;
            }
            // Every segment of the page has been used, so the next pass reads a new page header.
            if (i3 == this.pageReader.pageSegmentCount) {
                i3 = -1;
            }
            this.laceIndex = i3;
        }
        return true;
    }

    // Sums lace values until one is below 255; peekOffset holds the number of segments read.
    public final int readLacedSize(int i) {
        // Example of stopping at pageSegmentCount: from index 3 of a four-segment page whose last
        // lace is 255, it returns 255 with peekOffset 1. From an index at or past the count, it
        // returns 0.
        this.peekOffset = 0;
        int i2 = 0;
        int i3;
        do {
            i3 = this.peekOffset;
            if (i + i3 >= this.pageReader.pageSegmentCount) {
                break;
            }
            int[] iArr = this.pageReader.laceSizes;
            this.peekOffset = i3 + 1;
            i3 = iArr[i3 + i];
            i2 += i3;
        } while (i3 == 255);
        return i2;
    }

    public OggPageReader getPageReader() {
        return this.pageReader;
    }

    public ParsableByteArray getBuffer() {
        return this.buffer;
    }

    public void reset() {
        this.pageReader.reset();
        this.buffer.reset(0);
        this.laceIndex = -1;
        this.packetComplete = false;
    }
}
