/*
 * Picks a concrete ContainerReader by peeking at the first Ogg page and then hands all reading to
 * it. init must run before read, since read asserts the output is set. On the first read the
 * reader is chosen if probe has not already done so, the peek position is reset, and one output
 * stream is created and the reader initialised with it. Later reads go straight to the chosen
 * reader.
 */
package unnamed;

import androidx.media3.common.ParserException;

import java.io.IOException;
import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.ParsableByteArray;

/**
 * Switches between the different type specific extractors, using the content itself.
 */
public class ContainerProbe implements Extractor {

    /**
     * Each call yields a fresh instance, so every extraction has its own reader and state.
     */
    public static final ExtractorsFactory FACTORY = () -> {
        return new Extractor[]{new ContainerProbe()};
    };
    public ConfigurableSession output;
    public ContainerReader reader;
    public boolean initialized;

    @Override
    public boolean probe(ExtractorInput input) throws IOException {
        // A ParserException from sniff turns into false, so a malformed header means no match
        // rather than an error; other IOExceptions still propagate.
        try {
            return sniff(input);
        } catch (ParserException e) {
            return false;
        }
    }

    @Override
    public void init(ConfigurableSession output) {
        this.output = output;
    }

    @Override
    public int read(ExtractorInput input, LongHolder seekPosition) throws IOException {
        Assertions.checkNotNull(this.output);

        if (this.reader == null) {
            // When probe did not pick a reader on this instance, sniff runs here, and a failed
            // match becomes a malformed-container ParserException.
            if (!sniff(input)) {
                throw ParserException.createForMalformedContainer("Failed to determine bitstream type", null);
            }

            // Resetting the peek position undoes sniff's look-ahead, so the chosen reader starts
            // from the unpeeked position.
            input.resetPeekPosition();
        }

        // initialized guards the one-time stream creation so that later calls skip it.
        if (!this.initialized) {
            Decoder3 stream = this.output.createStream(0, 1);
            this.output.reset();
            this.reader.init(this.output, stream);

            this.initialized = true;
        }

        return this.reader.read(input, seekPosition);
    }

    @Override
    public void seek(long position, long timeUs) {
        ContainerReader reader = this.reader;
        // A seek before any reader is chosen does nothing.
        if (reader != null) {
            reader.seek(position, timeUs);
        }
    }

    @Override
    public void release() {
    }

    /**
     * Returns the same buffer so that the rewind can be written inline in each matcher call.
     */
    public static ParsableByteArray rewindBuffer(ParsableByteArray buffer) {
        buffer.setPosition(0);
        return buffer;
    }

    public final boolean sniff(ExtractorInput input) throws IOException {
        OggPageReader pageHeader = new OggPageReader();
        // Only a page whose header type has bit 0x02 set (the Ogg beginning-of-stream flag) can
        // match.
        if (!pageHeader.readPageHeader(input, true)
                || (pageHeader.headerTypeFlag & 2) != 2) {
            return false;
        }

        // At most 8 payload bytes are peeked: a 30-byte payload gives 8, a 5-byte payload gives 5.
        int length = Math.min(pageHeader.payloadLength, 8);
        ParsableByteArray scratch = new ParsableByteArray(length);
        input.peekFully(scratch.getData(), 0, length);

        // Matchers are tried in the order FlacReader, Mp3Reader, OpusHeaderParser, each on a
        // buffer rewound to position 0, and the first match sets the reader.
        if (FlacReader.matches(rewindBuffer(scratch))) {
            this.reader = new FlacReader();
            return true;
        }

        if (Mp3Reader.matches(rewindBuffer(scratch))) {
            this.reader = new Mp3Reader();
            return true;
        }

        if (OpusHeaderParser.isOpusHead(rewindBuffer(scratch))) {
            this.reader = new OpusHeaderParser();
            return true;
        }

        return false;
    }

}
