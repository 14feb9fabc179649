/*
 * Detects and streams raw AC-4 audio. probe skips any leading ID3 tags and then needs four sync
 * frames in a row. init creates the reader's tracks and configures the output as unseekable, and
 * read pushes raw chunks of up to 16384 bytes into the Ac4Reader. The reader is told to start a
 * new sample only on the first read after construction or after seek, which clears firstPacket;
 * later reads just keep feeding bytes.
 */
package unnamed;

import java.io.IOException;
import androidx.media3.common.util.ParsableByteArray;

/**
 * Facilitates the extraction of AC-4 samples out of a container of specific format.
 */
public final class Ac4Extractor implements Extractor {

    /**
     * Factory for {@link Ac4Extractor} instances.
     */
    public static final ExtractorsFactory factory = () -> new Extractor[]{new Ac4Extractor()};

    private static final int ID3_TAG = 0x494433;
    private static final int SYNCWORD_AC40 = 0xAC40;
    private static final int SYNCWORD_AC41 = 0xAC41;
    /**
     * Upper bound on how far past the ID3 data probe shifts its candidate start before giving up.
     */
    private static final int MAX_SYNC_FRAME_SIZE = 8192;
    private static final int READ_BUFFER_SIZE = 16384;
    /**
     * Same value as media3's C.TIME_UNSET; it is handed to the unseekable output configuration in
     * init.
     */
    private static final long TIME_UNSET = -9223372036854775807L;
    private static final int RESULT_END_OF_INPUT = -1;
    private static final int RESULT_CONTINUE = 0;

    public final Ac4Reader payloadReader;
    public final ParsableByteArray packetBuffer;

    /**
     * False after construction and after seek; read sets it once it has opened the first sample.
     */
    public boolean firstPacket;

    public Ac4Extractor() {
        payloadReader = new Ac4Reader("audio/ac4");
        packetBuffer = new ParsableByteArray(READ_BUFFER_SIZE);
    }

    // Extractor implementation.

    @Override
    public boolean probe(ExtractorInput input) throws IOException {
        // Ten bytes hold a full ID3 header; the sync loop reuses the same buffer for seven-byte
        // peeks.
        ParsableByteArray scratch = new ParsableByteArray(10);
        int startPosition = 0;
        while (true) {
            input.peekFully(scratch.getData(), 0, 10);
            scratch.setPosition(0);
            if (scratch.readUnsignedInt24() != ID3_TAG) {
                break;
            }
            scratch.skipBytes(3); // version(2), flags(1)
            // The ID3 size is syncsafe (seven bits per byte) and excludes the ten-byte header, so
            // a tag of size 100 moves startPosition by 110.
            int length = scratch.readSyncSafeInt();
            startPosition += 10 + length;
            input.skip(length);
        }
        // Rewinds the peek and skips the counted ID3 bytes so the sync scan begins at
        // startPosition.
        input.resetPeekPosition();
        input.skip(startPosition);

        // Try to find four successive AC-4 samples.
        int headerPosition = startPosition;
        int validFramesCount = 0;
        while (true) {
            input.peekFully(scratch.getData(), 0, 7);
            scratch.setPosition(0);
            int syncBytes = scratch.readUnsignedShort();
            if (syncBytes == SYNCWORD_AC40 || syncBytes == SYNCWORD_AC41) {
                validFramesCount++;
                if (validFramesCount >= 4) {
                    // Probe successful.
                    return true;
                }
                // A frame whose size cannot be worked out from its header ends the probe as a
                // failure rather than a resync.
                int frameSize = Ac4Util.getSyncframeSize(scratch.getData(), syncBytes);
                if (frameSize == -1) {
                    return false;
                }
                input.skip(frameSize - 7); // The first 7 bytes were already peeked
            } else {
                input.resetPeekPosition();
                validFramesCount = 0;
                // On a mismatch the count restarts and the candidate moves one byte; once it is
                // 8192 bytes past startPosition the probe fails.
                headerPosition++;
                if (headerPosition - startPosition >= MAX_SYNC_FRAME_SIZE) {
                    return false;
                }
                input.skip(headerPosition);
            }
        }
    }

    @Override
    public void init(ConfigurableSession extractorOutput) {
        payloadReader.createTracks(extractorOutput, new TextDecoder.IdGenerator(0, 1));
        extractorOutput.reset();
        extractorOutput.configure(new ConfigRequest.Unseekable(TIME_UNSET));
    }

    @Override
    public void seek(long position, long timeUs) {
        // The next read then opens a fresh sample, and the reader drops its parsing state.
        firstPacket = false;
        payloadReader.reset();
    }

    @Override
    public int read(ExtractorInput input, LongHolder seekPosition) throws IOException {
        // Reads at most one buffer; the byte count can be smaller, hence the limit set below.
        int bytesRead = input.read(packetBuffer.getData(), 0, READ_BUFFER_SIZE);
        if (bytesRead == RESULT_END_OF_INPUT) {
            return RESULT_END_OF_INPUT;
        }

        packetBuffer.setPosition(0);
        packetBuffer.setLimit(bytesRead);

        if (!firstPacket) {
            // Pass data to the reader as though it's contained within a new sample.
            payloadReader.seek(/* timeUs= */ 0, 4);
            firstPacket = true;
        }
        payloadReader.consume(packetBuffer);
        return RESULT_CONTINUE;
    }

    @Override
    public void release() {
        // Do nothing.
    }
}
