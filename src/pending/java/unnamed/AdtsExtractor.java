/*
 * Extracts AAC audio from an ADTS stream. probe skips leading ID3 tags and then looks for a run of
 * consecutive ADTS frame headers. init hands the output to the AdtsReader, and read feeds
 * 2048-byte chunks into that reader. When the flags allow it, read first scans up to 1000 frame
 * headers once to find the average frame size, and a bitrate-based seek map is built from that
 * size; otherwise the output is configured as unseekable. headerBuffer and headerScratch share one
 * 10-byte array, so the bit reader sees whatever was last peeked into the buffer. init must run
 * before read.
 */
package unnamed;

import androidx.media3.common.ParserException;

import java.io.EOFException;
import java.io.IOException;
import androidx.media3.common.util.ParsableByteArray;

public final class AdtsExtractor implements Extractor {
    /**
     * Each call to the factory produces a single fresh extractor.
     */
    public static final ExtractorsFactory FACTORY = () -> {
        return new Extractor[]{new AdtsExtractor()};
    };
    public final int flags;
    /**
     * Starts at -1 and is then set by skipId3Tags to the byte offset just past the leading ID3
     * tags; this value is passed on to BitrateSeekMap.
     */
    public long durationUs;
    public ConfigurableSession output;
    public boolean outputSent;
    /**
     * Set once calculateDuration has run, so the frame scan happens at most once per extractor.
     */
    public boolean endOfStream;
    public long startPositionUs;
    public final AdtsReader adtsReader;
    /**
     * Set once a seek map has been sent to the output, after which maybeOutputSeekMap returns at
     * once.
     */
    public boolean seenId3Header;
    public final ParsableByteArray packetBuffer;
    public final ParsableByteArray headerBuffer;
    public final BitStreamReader headerScratch;
    /**
     * Average frame size in bytes from calculateDuration, or -1 while unknown or when no frames
     * were counted.
     */
    public int bitrate;

    public AdtsExtractor() {
        this(0);
    }

    public AdtsExtractor(int flags) {
        // Flag 2 implies flag 1: flags 2 becomes 3, while 0 and 1 stay as given.
        this.flags = (flags & 2) != 0 ? flags | 1 : flags;
        this.adtsReader = new AdtsReader(true, "audio/mp4a-latm");
        this.packetBuffer = new ParsableByteArray(2048);
        this.bitrate = -1;
        this.durationUs = -1L;
        this.headerBuffer = new ParsableByteArray(10);
        this.headerScratch = new BitStreamReader(this.headerBuffer.getData());
    }

    private ConfigRequest computeSeekMap(long fileLength, boolean isVbr) {
        int avgBitrate = computeBitrate(this.bitrate, adtsReader.getDurationUs());
        return new BitrateSeekMap(fileLength, this.durationUs, avgBitrate, this.bitrate, isVbr);
    }

    private static int computeBitrate(int averageFrameSize, long durationUs) {
        // Bytes per frame times 8 bits times a million microseconds, divided by the frame duration
        // in microseconds: 400 bytes at 23219 us gives 3200000000 / 23219, about 137818 bits per
        // second.
        return (int) ((averageFrameSize * 8000000L) / durationUs);
    }

    public final void maybeOutputSeekMap(long fileLength, boolean live) {
        if (this.seenId3Header) {
            return;
        }
        boolean canUseBitrateSeekMap = (this.flags & 1) != 0 && this.bitrate > 0;
        // Bitrate seeking is possible, but the reader's frame duration is still the unset-time
        // value, so this call waits for more data unless the input has ended.
        if (canUseBitrateSeekMap && adtsReader.getDurationUs() == -9223372036854775807L && !live) {
            return;
        }
        if (canUseBitrateSeekMap && adtsReader.getDurationUs() != -9223372036854775807L) {
            this.output.configure(computeSeekMap(fileLength, (this.flags & 2) != 0));
        } else {
            // Reached when bitrate seeking is off, no average frame size is known, or the input
            // ended before a frame duration was known.
            this.output.configure(new ConfigRequest.Unseekable(-9223372036854775807L));
        }
        this.seenId3Header = true;
    }

    @Override // unnamed.Extractor
    public boolean probe(ExtractorInput input) throws IOException {
        int startPosition = skipId3Tags(input);
        int headerPosition = startPosition;
        int validFrameCount = 0;
        int candidateFrameSize = 0;
        do {
            input.peekFully(this.headerBuffer.getData(), 0, 2);
            this.headerBuffer.setPosition(0);
            if (AdtsReader.isSyncWord(this.headerBuffer.readUnsignedShort())) {
                validFrameCount++;
                // Accepts the stream once a fourth sync word follows three or more frames
                // totalling over 188 bytes; until then it keeps walking frame by frame.
                if (validFrameCount < 4 || candidateFrameSize <= 188) {
                    // Peeks the next four header bytes, so bit 14 here lands on the 13-bit frame
                    // length field, which counts the 6 header bytes already peeked.
                    input.peekFully(this.headerBuffer.getData(), 0, 4);
                    this.headerScratch.seekToBit(14);
                    int frameSize = this.headerScratch.readBits(13);
                    if (frameSize > 6) {
                        input.skip(frameSize - 6);
                        candidateFrameSize += frameSize;
                    } else {
                        // A frame length of 6 or less cannot hold a header, so the search restarts
                        // one byte further on.
                        headerPosition++;
                        input.resetPeekPosition();
                        input.skip(headerPosition);
                        validFrameCount = 0;
                        candidateFrameSize = 0;
                    }
                } else {
                    return true;
                }
            } else {
                // No sync word here, so the run is discarded and the search retries from the next
                // byte.
                headerPosition++;
                input.resetPeekPosition();
                input.skip(headerPosition);
                validFrameCount = 0;
                candidateFrameSize = 0;
            }
        } while (headerPosition - startPosition < 8192);
        return false;
    }

    @Override // unnamed.Extractor
    public void init(ConfigurableSession output) {
        this.output = output;
        adtsReader.createTracks(output, new TextDecoder.IdGenerator(0, 1));
        output.reset();
    }

    @Override // unnamed.Extractor
    public void seek(long position, long timeUs) {
        // Makes the next read start a new sample at timeUs.
        this.outputSent = false;
        adtsReader.resetState();
        this.startPositionUs = timeUs;
    }

    @Override // unnamed.Extractor
    public void release() {
    }

    @Override // unnamed.Extractor
    public int read(ExtractorInput input, LongHolder seekPosition) throws IOException {
        Preconditions3.requireNonNull(this.output);
        long inputLength = input.getLength();
        // Flag 2 always scans frame sizes; flag 1 only does so when the input length is known.
        if ((this.flags & 2) != 0 || ((this.flags & 1) != 0 && inputLength != -1)) {
            calculateDuration(input);
        }
        int bytesRead = input.read(this.packetBuffer.getData(), 0, 2048);
        boolean readEnded = bytesRead == -1;
        // End of input is passed in so that a seek map is still sent even if no frame duration was
        // found.
        maybeOutputSeekMap(inputLength, readEnded);
        if (readEnded) {
            return -1;
        }
        this.packetBuffer.setPosition(0);
        this.packetBuffer.setLimit(bytesRead);
        if (!this.outputSent) {
            this.adtsReader.startSample(this.startPositionUs, 4);
            this.outputSent = true;
        }
        this.adtsReader.consume(this.packetBuffer);
        return 0;
    }

    public final void calculateDuration(ExtractorInput input) throws IOException {
        if (this.endOfStream) {
            return;
        }
        this.bitrate = -1;
        input.resetPeekPosition();
        // ID3 tags are only skipped when the scan starts from the beginning of the input.
        if (input.getPosition() == 0) {
            skipId3Tags(input);
        }
        int validFrameCount = 0;
        long candidateFrameSize = 0;
        while (true) {
            try {
                if (!input.tryReadFully(this.headerBuffer.getData(), 0, 2, true)) {
                    break;
                }
                this.headerBuffer.setPosition(0);
                if (AdtsReader.isSyncWord(this.headerBuffer.readUnsignedShort())) {
                    if (!input.tryReadFully(this.headerBuffer.getData(), 0, 4, true)) {
                        break;
                    }
                    this.headerScratch.seekToBit(14);
                    int frameSize = this.headerScratch.readBits(13);
                    if (frameSize <= 6) {
                        this.endOfStream = true;
                        // Marks the scan as done before throwing, so a later read does not rescan.
                        throw ParserException.createForMalformedContainer("Malformed ADTS stream", null);
                    }
                    candidateFrameSize += frameSize;
                    validFrameCount++;
                    // Stops after 1000 frames or when the rest of a frame cannot be skipped.
                    if (validFrameCount == 1000 || !input.skipFully(frameSize - 6, true)) {
                        break;
                    }
                } else {
                    // A broken sync word discards the frames counted so far
                    validFrameCount = 0;
                    break;
                }
            } catch (EOFException e) {
                break;
            }
        }
        input.resetPeekPosition();
        if (validFrameCount > 0) {
            // Average of the counted frames: frames of 300, 310 and 320 bytes give 930 / 3 = 310.
            this.bitrate = (int) (candidateFrameSize / ((long) validFrameCount));
        } else {
            this.bitrate = -1;
        }
        this.endOfStream = true;
    }

    public final int skipId3Tags(ExtractorInput input) throws IOException {
        int startPosition = 0;
        while (true) {
            input.peekFully(this.headerBuffer.getData(), 0, 10);
            this.headerBuffer.setPosition(0);
            // 4801587 is the "ID3" tag marker as a 24-bit value
            if (this.headerBuffer.readUnsignedInt24() != 4801587) {
                break;
            }
            this.headerBuffer.skipBytes(3);
            // ID3 sizes are synchsafe, with 7 bits used per byte over 4 bytes, and they exclude
            // the 10-byte header.
            int length = this.headerBuffer.readSynchSafeInt();
            // A single 1000-byte tag gives a start position of 1010.
            startPosition += length + 10;
            input.skip(length);
        }
        input.resetPeekPosition();
        // Drops the peek position and skips the input past all tags found.
        input.skip(startPosition);
        if (this.durationUs == -1) {
            // Only the first call records the offset, because later calls find durationUs already
            // set.
            this.durationUs = startPosition;
        }
        return startPosition;
    }
}
