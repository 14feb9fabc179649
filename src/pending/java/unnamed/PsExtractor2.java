/*
 * Finds a program stream's duration from its clock reference timestamps by peeking at most 20000
 * bytes at each end of the input. read is a resumable state machine: the caller keeps calling it,
 * and moves the input to seekPosition whenever it returns RESULT_SEEK. It scans the tail for the
 * last pack header, then the head for the first, converts both through seekMap and stores their
 * difference. A step that finds no valid timestamp ends the scan and leaves durationUs unset;
 * isFinished then reports completion.
 */
package unnamed;

import java.io.IOException;
import androidx.media3.common.util.ParsableByteArray;

/**
 * Reads the first and last SCR values of a program stream to compute its duration.
 */

public final class PsExtractor2 {

    private static final int PES_SCAN_RANGE = 20000;

    /**
     * Sentinel for a timestamp or duration not yet known; every scan result is compared against
     * it.
     */
    private static final long TIME_UNSET = -9223372036854775807L;

    private static final int PACK_START_CODE = 442;

    private static final int RESULT_CONTINUE = 0;
    private static final int RESULT_SEEK = 1;

    /**
     * Converts raw clock values to microseconds in read; built with argument 0.
     */
    public final SampleSource seekMap;

    public final ParsableByteArray scratchBuffer;

    public long firstScrTimeUs;
    public long lastScrTimeUs;
    public long durationUs;

    public boolean headScanned;
    public boolean tailScanned;
    public boolean finished;

    public PsExtractor2() {
        this.seekMap = new SampleSource(0L);
        this.firstScrTimeUs = TIME_UNSET;
        this.lastScrTimeUs = TIME_UNSET;
        this.durationUs = TIME_UNSET;
        this.scratchBuffer = new ParsableByteArray();
    }

    public SampleSource getSeekMap() {
        return seekMap;
    }

    /**
     * Checks the marker bits of a pack header.
     */
    public static boolean isPackHeader(byte[] header) {
        // Checks the fixed and marker bits of the nine-byte header. Byte 0 needs bits 7..6 equal
        // to 01 with bit 2 set, bytes 2 and 4 need bit 2, byte 5 needs bit 0 and byte 8 its low
        // two bits.
        if ((header[0] & 0xC4) != 0x44) {
            return false;
        }
        if ((header[2] & 0x04) != 0x04) {
            return false;
        }
        if ((header[4] & 0x04) != 0x04) {
            return false;
        }
        if ((header[5] & 0x01) != 0x01) { // marker_bit
            return false;
        }
        return (header[8] & 0x03) == 0x03;
    }

    public static long readScrAt(ParsableByteArray data) {
        int pos = data.getPosition();
        // Fewer than nine bytes after the start code cannot hold a header, so there is no value.
        if (data.bytesLeft() < 9) {
            return TIME_UNSET;
        }
        byte[] header = new byte[9];
        data.readBytes(header, 0, header.length);
        // Restores the position, so the header is only peeked, not consumed.
        data.setPosition(pos);
        return !isPackHeader(header) ? TIME_UNSET : parseScrValue(header);
    }

    /**
     * Parses the SCR value from the pack header bytes.
     */
    public static long parseScrValue(byte[] header) {
        // Assembles 33 bits, most significant first. Three bits of byte 0 land at 32..30 and two
        // at 29..28, byte 1 at 27..20, five bits of byte 2 at 19..15 and two at 14..13, byte 3 at
        // 12..5, and the top five bits of byte 4 at 4..0. The marker bits between them are
        // dropped.
        return ((long) header[0] & 0x38) << 27
                | ((long) header[0] & 0x03) << 28
                | ((long) header[1] & 0xFF) << 20
                | ((long) header[2] & 0xF8) << 12
                | ((long) header[2] & 0x03) << 13
                | ((long) header[3] & 0xFF) << 5
                | ((long) header[4] & 0xF8) >> 3;
    }

    public final int readInt32(byte[] data, int pos) {
        // Big-endian read of four bytes; callers keep pos + 3 inside the array.
        return ((data[pos] & 0xFF) << 24)
                | ((data[pos + 1] & 0xFF) << 16)
                | ((data[pos + 2] & 0xFF) << 8)
                | (data[pos + 3] & 0xFF);
    }

    public final long findFirstScr(ParsableByteArray data) {
        int pos = data.getPosition();
        int limit = data.limit();
        // Forward scan; i + 3 < limit keeps each 4-byte read inside the data. A start code whose
        // header fails the checks is skipped and the scan goes on.
        for (int i = pos; i + 3 < limit; i++) {
            int startCode = readInt32(data.getData(), i);
            if (startCode == PACK_START_CODE) {
                data.setPosition(i + 4);
                long scr = readScrAt(data);
                if (scr != TIME_UNSET) {
                    return scr;
                }
            }
        }
        return TIME_UNSET;
    }

    public final long findLastScr(ParsableByteArray data) {
        int pos = data.getPosition();
        // Scans backward from the last full 4-byte window down to the starting position, so the
        // latest valid pack header wins.
        for (int i = data.limit() - 4; i >= pos; i--) {
            int startCode = readInt32(data.getData(), i);
            if (startCode == PACK_START_CODE) {
                data.setPosition(i + 4);
                long scr = readScrAt(data);
                if (scr != TIME_UNSET) {
                    return scr;
                }
            }
        }
        return TIME_UNSET;
    }

    public long getDurationUs() {
        return durationUs;
    }

    /**
     * Scans the tail and then the head of the input for SCR values and computes the duration.
     *
     * @return RESULT_SEEK when the input has to be repositioned, otherwise RESULT_CONTINUE
     */
    public int read(ExtractorInput input, LongHolder seekPosition)
            throws IOException {
        // Step 1 - Tail
        if (!tailScanned) {
            return readTail(input, seekPosition);
        }
        // With no timestamp at the tail there can be no duration, so the head is never scanned.
        if (lastScrTimeUs == TIME_UNSET) {
            return finishRead(input);
        }

        // Step 2 - Head
        if (!headScanned) {
            return readHead(input, seekPosition);
        }
        if (firstScrTimeUs == TIME_UNSET) {
            return finishRead(input);
        }

        // Step 3 - Compute duration
        long firstUs = seekMap.toTimeUs(firstScrTimeUs);
        // Example: if the first value converts to 1,000,000 µs and the last to 61,000,000 µs,
        // durationUs becomes 60,000,000.
        durationUs = seekMap.toLaterTimeUs(lastScrTimeUs) - firstUs;
        return finishRead(input);
    }

    public final int finishRead(ExtractorInput input) {
        // Drops the scratch data, marks completion and rewinds any peek before reporting
        // RESULT_CONTINUE.
        scratchBuffer.reset(Util2.EMPTY_BYTE_ARRAY);
        this.finished = true;
        input.resetPeekPosition();
        return RESULT_CONTINUE;
    }

    public final int readHead(ExtractorInput input, LongHolder seekPosition) throws IOException {
        int toScan = (int) Math.min(PES_SCAN_RANGE, input.getLength());
        long seekOffset = 0;
        // The head scan needs the input at offset 0. Otherwise it asks the caller to seek there
        // and returns, so this branch runs on the next call.
        if (input.getPosition() != seekOffset) {
            seekPosition.value = seekOffset;
            return RESULT_SEEK;
        } else {
            scratchBuffer.reset(toScan);
            input.resetPeekPosition();
            input.peekFully(scratchBuffer.getData(), 0, toScan);
            firstScrTimeUs = findFirstScr(scratchBuffer);
            headScanned = true;
            return RESULT_CONTINUE;
        }
    }

    public final int readTail(ExtractorInput input, LongHolder seekPosition) throws IOException {
        long fileLength = input.getLength();
        // Example: a 50000-byte input scans 20000 bytes from offset 30000, while an 8000-byte
        // input is scanned whole from offset 0.
        int toScan = (int) Math.min(PES_SCAN_RANGE, fileLength);
        long seekOffset = fileLength - toScan;
        if (input.getPosition() != seekOffset) {
            seekPosition.value = seekOffset;
            return RESULT_SEEK;
        } else {
            scratchBuffer.reset(toScan);
            input.resetPeekPosition();
            input.peekFully(scratchBuffer.getData(), 0, toScan);
            lastScrTimeUs = findLastScr(scratchBuffer);
            // Set only after peekFully returns, so an IOException leaves the tail step to run
            // again on the next read.
            tailScanned = true;
            return RESULT_CONTINUE;
        }
    }

    public boolean isFinished() {
        return finished;
    }
}
