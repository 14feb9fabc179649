/*
 * Recognizes WebP images by their RIFF and WEBP tags and passes all other work to a ProbeExtractor
 * for the image/webp type. Only probe reads the input itself; seek, init and read forward their
 * arguments unchanged.
 */
package unnamed;

import java.io.IOException;
import androidx.media3.common.util.ParsableByteArray;

/**
 * Extractor for WebP images.
 */
public final class WebpExtractor implements Extractor {

    /** The chunk tags for verification. */
    private static final int CHUNK_RIFF = 0x52494646;
    private static final int CHUNK_WEBP = 0x57454250;

    public final ParsableByteArray buffer = new ParsableByteArray(4);
    public final ProbeExtractor webpFormat = new ProbeExtractor(-1, -1, "image/webp");

    @Override
    public boolean probe(ExtractorInput input) throws IOException {
        // Read the header of the chunk.
        buffer.reset(4);
        // Peeks without consuming, so a failed probe leaves the input for other extractors.
        input.peekFully(buffer.getData(), 0, 4);

        if (buffer.readUnsignedInt() != CHUNK_RIFF) {
            return false;
        }

        // Skip the four bytes of the RIFF chunk size.
        input.skip(4);

        buffer.reset(4);
        // After the four-byte RIFF chunk size, the next four bytes must be the WEBP form tag.
        input.peekFully(buffer.getData(), 0, 4);

        if (buffer.readUnsignedInt() != CHUNK_WEBP) {
            return false;
        }

        return true;
    }

    @Override
    public void seek(long position, long timeUs) {
        webpFormat.seek(position, timeUs);
    }

    @Override
    public void init(ConfigurableSession extractorOutput) {
        webpFormat.init(extractorOutput);
    }

    @Override
    public int read(ExtractorInput input, LongHolder seekPosition) throws IOException {
        // The delegate's result code is returned unchanged.
        return webpFormat.read(input, seekPosition);
    }

    @Override
    public void release() {
        // Do nothing.
    }
}
