/*
 * Scans the start of an input for back-to-back tags with a fixed three-byte magic value. It
 * decodes the first tag into Metadata and skips any later ones. findTagHeader peeks into the
 * shared header buffer one byte at a time, and parseTag reads each tag's size from that buffer.
 * Bytes are only peeked until the end, when the peek position is reset and all tag bytes are
 * skipped together.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import androidx.media3.common.util.ParsableByteArray;

public final class Id3TagParser {
    /**
     * Shared by both methods: findTagHeader fills it, and parseTag reads the found header from its
     * current position.
     */
    public final ParsableByteArray header = new ParsableByteArray(10);

    public Metadata parseTag(ExtractorInput extractorInput, Id3Decoder.FramePredicate framePredicate, int maxTagSize) throws IOException {
        Metadata metadata = null;
        int tagSize = 0;
        while (findTagHeader(extractorInput, maxTagSize)) {
            int headerOffset = header.getPosition();
            // Skips to the four-byte synchsafe size, which excludes the 10-byte header; e.g. a
            // size of 100 gives a 110-byte tag.
            header.skipBytes(6);
            int headerSize = header.readSynchSafeInt();
            int tagDataSize = headerSize + 10;
            if (metadata == null) {
                byte[] tagData = new byte[tagDataSize];
                // The header bytes already peeked are copied in and the body is peeked after them,
                // so the decoder gets the whole tag.
                System.arraycopy(header.getData(), headerOffset, tagData, 0, 10);
                extractorInput.peekFully(tagData, 10, headerSize);
                metadata = new Id3Decoder(framePredicate).decode(tagData, tagDataSize);
            } else {
                extractorInput.skip(headerSize);
            }
            // Every tag found counts, decoded or skipped, so the final skip moves past all of
            // them.
            tagSize += tagDataSize;
        }
        // If no tag is found, tagSize stays 0: the input is left where it started and null is
        // returned.
        extractorInput.resetPeekPosition();
        extractorInput.skip(tagSize);
        return metadata;
    }

    public final boolean findTagHeader(ExtractorInput extractorInput, int maxAttempts) throws IOException {
        int attempt = 0;
        do {
            // The 10-byte window starts at attempt mod 10. After the first full read, each attempt
            // peeks only one new byte at the window's end; e.g. attempt 3 examines bytes 3 to 12.
            int bufferOffset = attempt % 10;
            int bufferLimit = bufferOffset + 10;
            int readLength = 10;
            // Slide the search window back once the buffer has been filled
            if (bufferOffset == 0 && attempt != 0) {
                // The last nine bytes of the previous window (indices 10 to 18) move to the front,
                // so the one new byte at index 9 completes a window starting at 0.
                System.arraycopy(header.getData(), 10, header.getData(), 0, 9);
            }
            if (attempt != 0) {
                readLength = 1;
            }
            try {
                extractorInput.peekFully(header.getData(), bufferLimit - readLength, readLength);
            } catch (EOFException e) {
                return false;
            }
            header.setPosition(bufferOffset);
            header.setLimit(bufferLimit);
            if (header.readMagic24() == 4801587) {
                return true;
            }
            // A window that parses as an MPEG frame header with a valid size ends the search with
            // false.
            if (MpegFrameUtil.getFrameSize(header.readFrameHeader()) != -1) {
                return false;
            }
            if (attempt == 0) {
                // After the first attempt the buffer grows to 20 bytes, because the sliding window
                // reaches index 18.
                header.ensureCapacity(20);
            }
        } while (++attempt <= maxAttempts);
        return false;
    }
}
