/*
 * Parses sync-prefixed LATM audio frames from packet payloads and emits one sample per frame to a
 * single track output. consume runs a byte-level state machine whose state survives across calls,
 * so a frame split over several packets is completed later. Each whole frame is decoded bit by bit
 * by readPayload, which parses the mux config when the frame carries one, publishes a Format when
 * it changes, and writes the payload with the current timestamp. createTracks must run before
 * consume, and seek must have set a timestamp before the first sample is written.
 */
package unnamed;

import androidx.media3.common.ParserException;

import java.util.Collections;
import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.ParsableByteArray;

public final class LatmAudioReader implements ElementaryStreamReader {
    private static final int STATE_FINDING_SYNC = 0;
    private static final int STATE_READING_HEADER = 1;
    private static final int STATE_READING_FRAME_LENGTH = 2;
    private static final int STATE_READING_SAMPLE = 3;

    /**
     * Reads over the same array as sampleBuffer, so the bytes that consume copies into
     * bitReader.data are what sampleData later writes; growSampleBuffer re-points it when the
     * array changes.
     */
    public final BitStreamReader bitReader;
    public final String trackName;
    public Decoder3 trackOutput;
    public final String trackLanguage;

    public long timeUs;
    public final int trackId;
    public String trackIdText;
    public int channelCount;
    public long sampleDurationUs;
    public final ParsableByteArray sampleBuffer;
    public String language;
    public int state;
    public int payloadBytesRead;
    public int sampleRate;
    public int headerByte;
    public int frameLength;
    public androidx.media3.common.Format format;
    /**
     * True once a frame has carried its own mux config; frames that reuse a config are dropped
     * until then, and packetFinished clears it.
     */
    public boolean configSeen;
    public int subframeCount;
    public int audioMuxVersionA;
    public boolean otherDataPresent;
    public long otherDataBits;
    public int audioMuxVersion;


    @Override
    public void createTracks(ConfigurableSession output, TextDecoder.IdGenerator idGenerator) {
        idGenerator.generateNewId2();
        // The generated id text later becomes the Format id.
        trackOutput = output.createStream(idGenerator.getId(), 1);
        trackIdText = idGenerator.getIdText();
    }

    public LatmAudioReader(String sessionId, int trackId, String language) {

        this.trackName = sessionId;
        this.trackId = trackId;
        this.trackLanguage = language;
        // The buffer starts at 1024 bytes and grows in growSampleBuffer when a frame is longer.
        this.sampleBuffer = new ParsableByteArray(1024);
        this.bitReader = new BitStreamReader(sampleBuffer.getData());
        // marker for "no timestamp yet"
        this.timeUs = -9223372036854775807L;
    }

    @Override
    public void packetStarted(boolean isKeyFrame) {
    }

    @Override
    public void consume(ParsableByteArray bytes) throws ParserException {
        Assertions.checkNotNull(trackOutput);

        int limit;
        while (bytes.bytesLeft() > 0) {
            switch (state) {
                case STATE_FINDING_SYNC:
                    // The first sync byte is searched one byte at a time, skipping anything else.
                    if (bytes.readUnsignedByte() == 0x56) {
                        state = STATE_READING_HEADER;
                    }
                    break;

                case STATE_READING_HEADER:
                    int secondSyncByte = bytes.readUnsignedByte();
                    // The next byte must have its top three bits set; a repeated 0x56 keeps this
                    // state as a fresh first sync byte, and any other byte restarts the search.
                    if ((secondSyncByte & 0xE0) == 0xE0) {
                        headerByte = secondSyncByte;
                        state = STATE_READING_FRAME_LENGTH;
                    } else if (secondSyncByte != 0x56) {
                        state = STATE_FINDING_SYNC;
                    }
                    break;

                case STATE_READING_FRAME_LENGTH:
                    // The frame length takes 13 bits, the low five of the header byte above the
                    // next byte: header 0xE1 with byte 0x20 gives (0x01 << 8) | 0x20 = 288, and
                    // the largest value is 8191.
                    this.frameLength = ((headerByte & ~0xE0) << 8) | bytes.readUnsignedByte();
                    if (this.frameLength > this.sampleBuffer.getData().length) {
                        growSampleBuffer(this.frameLength);
                    }
                    payloadBytesRead = 0;
                    this.state = STATE_READING_SAMPLE;
                    break;

                case STATE_READING_SAMPLE:
                    // Copies no more than this call offers or the frame still needs, at the
                    // running offset; the frame is parsed only once all frameLength bytes are in,
                    // and then the sync search starts again.
                    limit = Math.min(bytes.bytesLeft(), this.frameLength - this.payloadBytesRead);
                    bytes.readBytes(bitReader.data, this.payloadBytesRead, limit);
                    this.payloadBytesRead += limit;
                    if (this.payloadBytesRead == this.frameLength) {
                        this.bitReader.seekToBit(0);
                        readPayload(this.bitReader);
                        this.state = STATE_FINDING_SYNC;
                    }
                    break;

                default:
                    throw new IllegalStateException();
            }
        }
    }

    @Override
    public void packetFinished() {
        // Ending a packet discards a partly read frame, the timestamp and the remembered config,
        // so the next packet needs a new time and a carried config before samples come out.
        this.state = STATE_FINDING_SYNC;
        this.timeUs = -9223372036854775807L;
        this.configSeen = false;
    }

    @Override
    public void seek(long timeUs, int seekFlags) {
        // Only the timestamp changes; the parsing state is kept, and the value becomes the next
        // sample's time.
        this.timeUs = timeUs;
    }


    public final void readPayload(BitStreamReader reader) throws ParserException {
        // A leading 0 bit means the frame carries its mux config; a 1 reuses the last one, and if
        // none has been seen since the last packet end the frame is skipped.
        if (!reader.readBoolean()) {
            this.configSeen = true;
            parseAudioMuxElement(reader);
        } else if (!this.configSeen) {
            return;
        }
        // Only an audioMuxVersionA of 0 and a subframeCount of 0 are handled; anything else fails
        // as a malformed container.
        if (this.audioMuxVersionA != 0) {
            throw ParserException.createForMalformedContainer(null, null);
        }
        if (this.subframeCount != 0) {
            throw ParserException.createForMalformedContainer(null, null);
        }
        int payloadLength = readPayloadLength(reader);
        outputSample(reader, payloadLength);
        if (otherDataPresent) {
            // Trailing other data is skipped using the bit count parsed with the config.
            reader.advanceBits((int) otherDataBits);
        }
    }

    public final int readPayloadLength(BitStreamReader reader) throws ParserException {
        // Only an audioMuxVersion of 0, the 3-bit value set by parseAudioSpecificConfigFlags, is
        // accepted.
        if (this.audioMuxVersion != 0) {
            throw ParserException.createForMalformedContainer(null, null);
        }
        int readBits;
        int length = 0;
        // Length bytes are summed while each one equals 255, so 255, 255, 10 give 520.
        do {
            readBits = reader.readBits(8);
            length += readBits;
        } while (readBits == 255);
        return length;
    }


    public final void parseAudioMuxElement(BitStreamReader reader) throws ParserException {
        int muxVersion = reader.readBits(1);

        int configBytesLength = 0;

        // The second version bit is read only when the first is 1, and it must be 0.
        audioMuxVersionA = muxVersion == 1 ? reader.readBits(1) : 0;

        if (audioMuxVersionA != 0) {
            throw ParserException.createForMalformedContainer(null, null);
        }

        if (muxVersion == 1) {
            // With version 1, a LATM-coded value is read here and then discarded.
            readLatmValue(reader);
        }

        // This flag must be set, and streams without it are rejected.
        if (!reader.readBoolean()) {
            throw ParserException.createForMalformedContainer(null, null);
        }

        subframeCount = reader.readBits(6);
        int programCount = reader.readBits(4);
        int layerCount = reader.readBits(3);

        // Both the program field and the layer field must be 0.
        if (programCount != 0 || layerCount != 0) {
            throw ParserException.createForMalformedContainer(null, null);
        }

        if (muxVersion == 0) {
            // The config is parsed once to learn its bit length and then reread from the saved
            // position into whole bytes: 19 bits give (19 + 7) / 8 = 3 bytes, with the last 5 bits
            // unused.
            int startPosition = reader.getBitPosition();
            int bitsRead = readStreamMuxConfig(reader);
            reader.seekToBit(startPosition);
            byte[] header = new byte[(bitsRead + 7) / 8];
            reader.readBitsInto(header, 0, bitsRead);
            androidx.media3.common.Format formatBuilder = new androidx.media3.common.Format.Builder()
                    .setId(this.trackIdText)
                    .setContainerMimeType(this.trackLanguage)
                    .setSampleMimeType("audio/mp4a-latm")
                    .setCodecs(language)
                    .setChannelCount(channelCount)
                    .setSampleRate(sampleRate)
                    .setInitializationData(Collections.singletonList(header))
                    .setLanguage(this.trackName)
                    .setRoleFlags(this.trackId)
                    .build();
            // The output gets a Format only when it differs from the last one, and the sample
            // duration is recomputed then: 48000 Hz gives 1024000000 / 48000 = 21333 µs.
            if (!formatBuilder.equals(this.format)) {
                this.format = formatBuilder;
                this.sampleDurationUs = 1024000000L / format.sampleRate;
                trackOutput.format(format);
            }
        } else {
            // With version 1 the config length is coded first; after parsing, the reader skips the
            // difference between that length and the bits the config used, and no Format is built
            // on this path.
            configBytesLength = (int) readLatmValue(reader);
            reader.advanceBits(configBytesLength - readStreamMuxConfig(reader));
        }

        parseAudioSpecificConfigFlags(reader);
        otherDataPresent = reader.readBoolean();
        otherDataBits = 0;

        if (otherDataPresent) {
            if (muxVersion == 1) {
                otherDataBits = readLatmValue(reader);
            } else {
                boolean otherDataLenEsc;
                // The other-data length is built 8 bits at a time while the escape bit is set:
                // escape 1 with 0x01, then escape 0 with 0x20, gives (1 << 8) + 0x20 = 288.
                do {
                    otherDataLenEsc = reader.readBoolean();
                    otherDataBits = (otherDataBits << 8) + reader.readBits(8);
                } while (otherDataLenEsc);
            }
        }

        // A set flag is followed by 8 bits that are skipped.
        if (reader.readBoolean()) {
            reader.advanceBits(8);
        }
    }

    public final void parseAudioSpecificConfigFlags(BitStreamReader reader) {
        // reads a 3-bit type and skips the bits that belong to it
        audioMuxVersion = reader.readBits(3);
        // The values 0, 1, 3 to 5 and 6 to 7 skip 8, 9, 6 and 1 bits; the value 2 has no case and
        // throws IllegalStateException.
        switch (audioMuxVersion) {
            case 0:
                reader.advanceBits(8);
                break;
            case 1:
                reader.advanceBits(9);
                break;
            case 3:
            case 4:
            case 5:
                reader.advanceBits(6);
                break;
            case 6:
            case 7:
                reader.advanceBits(1);
                break;
            default:
                throw new IllegalStateException();
        }
    }

    public final int readStreamMuxConfig(BitStreamReader reader) throws ParserException {
        int bitsLeft = reader.bitsLeft();
        LatmConfigParser.ParseResult result = LatmConfigParser.parse(reader, true);
        this.language = result.language;
        this.sampleRate = result.sampleRate;
        this.channelCount = result.channelCount;
        // The bits consumed are measured as the drop in bitsLeft, so callers can rewind or skip by
        // exactly that count; the parsed codecs string, sample rate and channel count are stored
        // for the Format.
        return bitsLeft - reader.bitsLeft();
    }

    public final void outputSample(BitStreamReader reader, int payloadLength) {
        int bitPosition = reader.getBitPosition();
        // On a byte boundary the payload already sits in sampleBuffer's array at that byte, so
        // only the position moves; otherwise its bits are copied to the start of the array.
        if ((bitPosition & 0x7) == 0) {
            sampleBuffer.setPosition(bitPosition >> 3);
        } else {
            reader.readBitsInto(
                    sampleBuffer.getData(), 0, payloadLength * 8);
            sampleBuffer.setPosition(0);
        }
        trackOutput.sampleData(sampleBuffer, payloadLength);
        // Writing a sample needs a timestamp set through seek, and each sample then advances it by
        // sampleDurationUs.
        Assertions.checkState(this.timeUs != -9223372036854775807L);
        trackOutput.sampleMetadata(this.timeUs, 1, payloadLength, 0, null);
        this.timeUs += sampleDurationUs;
    }

    public final void growSampleBuffer(int newSize) {
        // ensureCapacity may replace the array, so the bit reader is re-pointed so that both keep
        // reading the same bytes.
        sampleBuffer.ensureCapacity(newSize);
        bitReader.reset(sampleBuffer.getData());
    }

    public static long readLatmValue(BitStreamReader reader) {
        // Two bits give the byte count minus one, and that many bytes are then read: 01 reads 16
        // bits, so values take 8 to 32 bits.
        int bytes = reader.readBits(2);
        return reader.readBits((bytes + 1) * 8);
    }
}
