/*
 * Extractor that copies its entire input into one track and emits it as a single sample. probe
 * peeks probeSize bytes and checks that their first little-endian int equals magic. init creates
 * the track with tag as both MIME types, configures a time range and moves state to 1. While state
 * is 1, read copies up to 1024 bytes per call. At end of input it writes one sample covering every
 * byte copied and moves to state 2, after which read returns -1.
 */
package unnamed;

import java.io.IOException;

public final class ProbeExtractor implements Extractor {

    public Decoder3 trackOutput;
    public ConfigurableSession output;
    /**
     * 0 before init, 1 while copying input, 2 after end of input.
     */
    public int state;
    public int position;
    public final int magic;
    public final int probeSize;
    public final String tag;

    public ProbeExtractor(int magic, int probeSize, String tag) {
        this.magic = magic;
        this.probeSize = probeSize;
        this.tag = tag;
    }

    @Override
    public boolean probe(ExtractorInput input) throws IOException {
        // probe requires both magic and probeSize to differ from -1.
        Preconditions3.checkState(magic != -1 && probeSize != -1);
        ParsableByteArray scratch = new ParsableByteArray(probeSize);
        input.peekFully(scratch.getData(), 0, probeSize);
        // Only the first four of the peeked bytes are compared, read as little-endian.
        return scratch.readLittleEndianInt() == magic;
    }

    @Override
    public void seek(long position, long timeUs) {
        // A seek to 0, or any seek while still copying, returns to state 1 and clears the byte
        // count. A non-zero seek after end of input changes nothing.
        if (position == 0 || state == 1) {
            state = 1;
            this.position = 0;
        }
    }

    @Override
    public void init(ConfigurableSession output) {
        this.output = output;
        setupTrack(tag);
    }

    @Override
    public int read(ExtractorInput input, LongHolder seekPosition) throws IOException {
        int result;
        switch (state) {
            case 1:
                consume(input);
                result = 0;
                break;
            case 2:
                result = -1;
                break;
            case 0:
            default:
                // We're still initializing.
                throw new IllegalStateException();
        }
        return result;
    }

    @Override
    public void release() {
        // Do nothing.
    }

    // Internals.
    public final void setupTrack(String mimeType) {
        trackOutput = output.createStream(1024, 4);
        trackOutput.format(new androidx.media3.common.Format.Builder().
                setContainerMimeType(mimeType).
                setSampleMimeType(mimeType).
                build());
        output.reset();
        output.configure(new TimeRange(-9223372036854775807L));
        state = 1;
    }

    public final void consume(ExtractorInput input) throws IOException {
        // A return of -1 marks end of input; any other value is the number of bytes just copied.
        int bytesLoaded = Preconditions3.requireNonNull(trackOutput).sampleData(input, 1024, true);
        if (bytesLoaded == -1) {
            state = 2;
            // The single sample has flags 1, size position (the bytes copied since the last reset)
            // and offset 0.
            trackOutput.sampleMetadata(
                    /* timeUs= */ 0L, 1, position, /* offset= */ 0, /* encryptionData= */ null);
            position = 0;
        } else {
            position += bytesLoaded;
        }
    }
}
