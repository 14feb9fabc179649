/*
 * Demultiplexes an MPEG-2 Program Stream. sniff checks for a valid pack header, and each read call
 * consumes one pack header, system header or PES packet and returns RESULT_CONTINUE until the
 * stream ends. When the input length is known, read first hands control to PsDurationReader until
 * the duration scan finishes, then outputs a seek map once, either a binary-search seeker or an
 * unseekable map. PES packets are routed by stream id to PesReaders that wrap an AC-3, MPEG audio
 * or H.262 reader and are created lazily until a search limit is passed. All readers share one
 * TimestampAdjuster, which seek may reset.
 */
package unnamed;

import android.util.SparseArray;

import androidx.media3.common.ParserException;

import java.io.IOException;
import androidx.media3.common.util.ParsableByteArray;

/**
 * Extracts data from the MPEG-2 Program Stream container format.
 */
public final class PsExtractor implements Extractor {

    /**
     * Factory for {@link PsExtractor} instances.
     */
    public static final ExtractorsFactory FACTORY = () -> new Extractor[]{new PsExtractor()};

    /**
     * Absolute input position past which no new tracks are created while audio and video have not
     * both been seen.
     */
    private static final int MAX_SEARCH_LENGTH = 1024 * 1024; // 1 MB

    /**
     * Once both audio and video are found, track discovery stops this many bytes past the position
     * of the last new track.
     */
    private static final long MAX_SEARCH_LENGTH_AFTER_AUDIO_AND_VIDEO_FOUND = 8192;

    private static final int MPEG_PROGRAM_END_CODE = 0x000001B9;
    private static final int PACK_START_CODE = 0x000001BA;
    private static final int SYSTEM_HEADER_START_CODE = 0x000001BB;
    private static final int PACKET_START_CODE_PREFIX =
            0x000001; // First three bytes of all packet start codes.

    /**
     * Size of the byte buffer each PesReader uses for PES header fields.
     */
    private static final int PES_SCRATCH_SIZE = 64;
    /**
     * Stream id whose packets are decoded as AC-3.
     */
    private static final int PRIVATE_STREAM_1 = 0xBD;

    private static final long TIME_UNSET = -9223372036854775807L;
    private static final long LENGTH_UNSET = -1L;
    private static final int RESULT_CONTINUE = 0;
    private static final int RESULT_END_OF_INPUT = -1;

    public final TimestampAdjuster timestampAdjuster;
    public final ParsableByteArray scratch;
    /**
     * Keyed by stream id, which is the low byte of the packet start code.
     */
    public final SparseArray<PesReader> trackReaders;
    public final PsDurationReader psSearcher;

    public boolean seenVideo;
    public boolean seenAudio;
    /**
     * Input position at which the most recent new track was created, used as the base of the
     * shorter search limit.
     */
    public long lastTrackPosition;

    /**
     * Once this is true, no more readers are created, and endTracks has been called exactly once.
     */
    public boolean pastLimit;
    /**
     * Guards maybeOutputSeekMap so the seek map is output only once.
     */
    public boolean seekMapOutput;
    public ExtractorOutput output;
    /**
     * Created only when the duration reader found a duration, and null otherwise.
     */
    public PsBinarySearchSeeker timestampSeeker;

    public PsExtractor() {
        this(new TimestampAdjuster(0));
    }

    public PsExtractor(TimestampAdjuster timestampAdjuster) {
        this.timestampAdjuster = timestampAdjuster;
        // This is only the initial capacity, because reset grows the array when a packet is
        // longer.
        scratch = new ParsableByteArray(4096);
        trackReaders = new SparseArray<>();
        psSearcher = new PsDurationReader();
    }

    // Extractor implementation.

    @Override
    public boolean sniff(ExtractorInput input) throws IOException {
        // Only peeks, so nothing is consumed. It checks the pack start code and five marker-bit
        // patterns in the 14-byte pack header, then requires a packet start code prefix right
        // after the header.
        byte[] startCodeData = new byte[14];
        input.peekFully(startCodeData, 0, startCodeData.length);

        int startCode =
                (startCodeData[0] & 0xFF) << 24
                        | (startCodeData[1] & 0xFF) << 16
                        | (startCodeData[2] & 0xFF) << 8
                        | (startCodeData[3] & 0xFF);
        if (startCode != PACK_START_CODE) {
            return false;
        }

        int checkByte = startCodeData[4];
        if ((checkByte & 0xC4) != 0x44) {
            // marker bits are not set
            return false;
        }

        checkByte = startCodeData[6];
        if ((checkByte & 0x04) != 0x04) {
            // marker bit is not set
            return false;
        }

        checkByte = startCodeData[8];
        if ((checkByte & 0x04) != 0x04) {
            // marker bit is not set
            return false;
        }

        checkByte = startCodeData[9];
        if ((checkByte & 0x01) != 0x01) {
            // marker bit is not set
            return false;
        }

        checkByte = startCodeData[12];
        if ((checkByte & 0x03) != 0x03) {
            // marker bit is not set
            return false;
        }

        // The low three bits of byte 13 give the pack stuffing length, so a byte of 0x02 skips two
        // stuffing bytes before the next peek.
        input.advancePeekPosition(startCodeData[13] & 0x07);

        input.peekFully(startCodeData, 0, 3);
        int startCodePrefix =
                (startCodeData[0] & 0xFF) << 16
                        | (startCodeData[1] & 0xFF) << 8
                        | (startCodeData[2] & 0xFF);
        return startCodePrefix == PACKET_START_CODE_PREFIX;
    }

    @Override
    public void init(ExtractorOutput output) {
        this.output = output;
    }

    @Override
    public void seek(long position, long timeUs) {
        // The adjuster is reset when no offset is set yet, or when the first sample timestamp is
        // known, non-zero and different from the seek target. A first timestamp of 0, or one equal
        // to timeUs, keeps the current offset.
        boolean resetTimestampAdjuster = timestampAdjuster.getTimestampOffsetUs() == TIME_UNSET;
        if (!resetTimestampAdjuster) {
            long firstSampleTimestampUs = timestampAdjuster.getFirstSampleTimestampUs();
            resetTimestampAdjuster =
                    firstSampleTimestampUs != TIME_UNSET
                            && firstSampleTimestampUs != 0
                            && firstSampleTimestampUs != timeUs;
        }
        if (resetTimestampAdjuster) {
            timestampAdjuster.reset(timeUs);
        }
        if (timestampSeeker != null) {
            timestampSeeker.setSeekTargetUs(timeUs);
        }
        for (int i = 0; i < trackReaders.size(); i++) {
            // This clears each reader's started flag, so the next packet carrying a DTS passes it
            // to the adjuster again before its PTS.
            trackReaders.valueAt(i).seek();
        }
    }

    /**
     * Must be called after init, because it writes tracks and the seek map to output.
     */
    @Override
    public int read(ExtractorInput input, PositionHolder seekPosition) throws IOException {
        Assertions.checkStateNotNull(output);
        long inputLength = input.getLength();
        // Every call is delegated while the duration scan is unfinished, so no packet is parsed
        // until the scan completes.
        if (inputLength != LENGTH_UNSET && !psSearcher.isDurationReadFinished()) {
            return psSearcher.readDuration(input, seekPosition);
        }

        maybeOutputSeekMap(inputLength);
        if (timestampSeeker != null && timestampSeeker.isSeeking()) {
            return timestampSeeker.handlePendingSeek(input, seekPosition);
        }
        // Discards peeks left from earlier calls, so peeking starts at the read position.
        input.resetPeekPosition();

        // Example: a length of 1000 with the peek position at 998 leaves 2 bytes, too few for a
        // start code.
        long remainingBytes =
                inputLength != LENGTH_UNSET ? inputLength - input.getPeekPosition() : LENGTH_UNSET;
        if (remainingBytes != LENGTH_UNSET && remainingBytes < 4) {
            // We're too close to the end of the input to parse the packet header.
            return RESULT_END_OF_INPUT;
        }
        // Peek the next start code; stop if the input ends first.
        if (!input.peekFully(scratch.getData(), 0, 4, true)) {
            return RESULT_END_OF_INPUT;
        }
        scratch.setPosition(0);
        // The start code is read big-endian from the four peeked bytes.
        int nextStartCode = scratch.readInt();
        if (nextStartCode == MPEG_PROGRAM_END_CODE) {
            return RESULT_END_OF_INPUT;
        }
        if (nextStartCode == PACK_START_CODE) {
            // The peek position is already 4, so these 10 bytes are header bytes 4 to 13, and
            // scratch index 9 is header byte 13, the same stuffing byte sniff reads.
            input.peekFully(scratch.getData(), 0, 10);
            scratch.setPosition(9);
            int pack_stuffing_length = scratch.readUnsignedByte() & 0x07;

            // skip pack header
            int packHeaderLength = pack_stuffing_length + 14;
            // Nothing has been consumed yet, so this skips from the start of the pack; for
            // example, a stuffing length of 3 skips 17 bytes.
            input.skipFully(packHeaderLength);

            return RESULT_CONTINUE;
        }
        if (nextStartCode == SYSTEM_HEADER_START_CODE) {
            // These two bytes follow the 4-byte start code and give the header length, and adding
            // 6 covers the start code and the length field itself.
            input.peekFully(scratch.getData(), 0, 2);
            scratch.setPosition(0);

            // skip system header
            int systemHeaderLength = scratch.readUnsignedShort() + 6;
            input.skipFully(systemHeaderLength);

            return RESULT_CONTINUE;
        }
        // Clearing the low byte and shifting leaves the top three bytes. 0x000001E0 passes, while
        // 0x00000001 fails and the input moves on by one byte to resync.
        if ((nextStartCode & ~0xff) >> 8 != PACKET_START_CODE_PREFIX) {
            // We're probably in the middle of a packet. Skip to the next.
            input.skipFully(1);
            return RESULT_CONTINUE;
        }

        int streamId = nextStartCode & 0xFF;

        PesReader pesReader = trackReaders.get(streamId);
        if (!pastLimit) {
            if (pesReader == null) {
                ElementaryStreamReader elementaryStreamReader = null;
                // Ids 0xC0 to 0xDF go to MPEG audio, ids 0xE0 to 0xEF go to H.262 and 0xBD goes to
                // AC-3. Any other id gets no reader, and its packets are skipped.
                if (streamId == PRIVATE_STREAM_1) {
                    elementaryStreamReader = new Ac3Reader("video/mp2p");
                    seenAudio = true;
                    lastTrackPosition = input.getPosition();
                } else if ((nextStartCode & 0xE0) == 0xC0) {
                    elementaryStreamReader = new MpegAudioReader("video/mp2p");
                    seenAudio = true;
                    lastTrackPosition = input.getPosition();
                } else if ((nextStartCode & 0xF0) == 0xE0) {
                    elementaryStreamReader = new H262Reader("video/mp2p");
                    seenVideo = true;
                    lastTrackPosition = input.getPosition();
                }
                if (elementaryStreamReader != null) {
                    TsPayloadReader.TrackIdGenerator idGenerator = new TsPayloadReader.TrackIdGenerator(streamId, 256);
                    elementaryStreamReader.createTracks(output, idGenerator);
                    pesReader = new PesReader(elementaryStreamReader, timestampAdjuster);
                    trackReaders.put(streamId, pesReader);
                }
            }
            // Stop looking for new tracks once the search limit is passed.
            long maxSearchPosition =
                    (seenVideo && seenAudio)
                            ? lastTrackPosition + MAX_SEARCH_LENGTH_AFTER_AUDIO_AND_VIDEO_FOUND
                            : MAX_SEARCH_LENGTH;
            // Example: with both seen and the last track at 5000, the limit is 13192; otherwise
            // the fixed 1 MB limit applies.
            if (input.getPosition() > maxSearchPosition) {
                pastLimit = true;
                output.endTracks();
            }
        }
        // Read the remainder of the packet.
        input.peekFully(scratch.getData(), 0, 2);
        // As with the system header, these are the two length bytes after the start code, and the
        // extra 6 bytes cover the start code and the length field.
        scratch.setPosition(0);
        int packetLength = scratch.readUnsignedShort() + 6;
        if (pesReader == null) {
            input.skipFully(packetLength);
        } else {
            // Read the whole packet and feed it to the reader.
            scratch.reset(packetLength);
            // This reads from the start of the packet, so the buffer holds the whole packet and
            // position 6 is the first byte after the length field.
            input.readFully(scratch.getData(), 0, packetLength);
            scratch.setPosition(6);
            pesReader.consume(scratch);
            // Restores the full limit, so later peeks and position changes on scratch are not
            // bounded by this packet's length.
            scratch.setLimit(scratch.capacity());
        }
        return RESULT_CONTINUE;
    }

    @Override
    public void release() {
        // Do nothing.
    }

    // Internals.

    public final void maybeOutputSeekMap(long inputLength) {
        if (!seekMapOutput) {
            seekMapOutput = true;
            if (psSearcher.getDurationUs() != TIME_UNSET) {
                timestampSeeker =
                        new PsBinarySearchSeeker(psSearcher.getScrTimestampAdjuster(), psSearcher.getDurationUs(), inputLength);
                output.seekMap(timestampSeeker.getSeekMap());
            } else {
                // Without a duration the map is unseekable and is built with the duration reader's
                // value as it stands.
                output.seekMap(new SeekMap.Unseekable(psSearcher.getDurationUs()));
            }
        }
    }

    /**
     * Parses PES packet data and extracts samples.
     */
    public static final class PesReader {

        /**
         * Receives each packet's payload between packetStarted and packetFinished.
         */
        public final ElementaryStreamReader payloadReader;
        public final TimestampAdjuster pesTimestampAdjuster;
        public final ParsableBitArray pesScratch;

        public boolean ptsFlag;
        public boolean dtsFlag;

        public int pesHeaderLength;
        /**
         * False until the first DTS has been passed to the shared adjuster; seek clears it.
         */
        public boolean started;
        public long timeUs;

        public PesReader(ElementaryStreamReader payloadReader, TimestampAdjuster pesTimestampAdjuster) {
            this.payloadReader = payloadReader;
            this.pesTimestampAdjuster = pesTimestampAdjuster;
            pesScratch = new ParsableBitArray(new byte[PES_SCRATCH_SIZE]);
        }

        public void seek() {
            started = false;
            payloadReader.seek();
        }

        public void consume(ParsableByteArray data) throws ParserException {
            // Reads the three fixed bytes after the length field: two flag bytes and the header
            // data length.
            data.readBytes(pesScratch.data, 0, 3);
            pesScratch.setPosition(0);

            parseHeader();
            // Next come the optional header fields, whose length parseHeader has just set, read
            // into the start of pesScratch.
            data.readBytes(pesScratch.data, 0, pesHeaderLength);
            pesScratch.setPosition(0);
            parsePts();

            // 4: data alignment indicator flag
            payloadReader.packetStarted(timeUs, 4);
            // Whatever remains in data after the header is the payload.
            payloadReader.consume(data);
            payloadReader.packetFinished(false);
        }

        public final void parseHeader() {
            // jump to Optional PES header
            pesScratch.skipBits(8);

            // The PTS and DTS flags are the top two bits of the second flag byte.
            ptsFlag = pesScratch.readBit();
            dtsFlag = pesScratch.readBit();
            pesScratch.skipBits(6);

            pesHeaderLength = pesScratch.readBits(8);
        }

        public final void parsePts() {
            // A packet without a PTS gets time 0.
            timeUs = 0;
            if (!ptsFlag) {
                return;
            }
            pesScratch.skipBits(4);

            // The 33-bit timestamp is split 3+15+15 around marker bits, and the 4 bits skipped
            // just before it come first.
            long pts = (long) pesScratch.readBits(3) << 30; // 3 bits
            pesScratch.skipBits(1); // marker_bit
            pts |= pesScratch.readBits(15) << 15; // 15 bits
            pesScratch.skipBits(1); // marker_bit
            pts |= pesScratch.readBits(15); // 15 bits
            pesScratch.skipBits(1); // marker_bit

            // The DTS is read only on the first packet that has one after creation or a seek, and
            // its adjusted value is discarded; later packets use the PTS alone.
            if (!started && dtsFlag) {

                pesScratch.skipBits(4);

                long dts = (long) pesScratch.readBits(3) << 30; // 3 bits
                pesScratch.skipBits(1); // marker_bit
                dts |= pesScratch.readBits(15) << 15; // 15 bits
                pesScratch.skipBits(1); // marker_bit
                dts |= pesScratch.readBits(15); // 15 bits
                pesScratch.skipBits(1); // marker_bit

                pesTimestampAdjuster.adjustTsTimestamp(dts);
                started = true;
            }
            // The adjuster converts the raw PTS into the timeUs passed to packetStarted.
            timeUs = pesTimestampAdjuster.adjustTsTimestamp(pts);
        }
    }
}
