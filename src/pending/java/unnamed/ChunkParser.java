package unnamed;

/**
 * Parses data by delegating to the wrapped decoder, which is reset first when requested.
 */
public final class ChunkParser extends BaseParser {
    public final SubtitleParser decoder;

    public ChunkParser(String name, SubtitleParser subtitleParser) {
        super(name);
        this.decoder = subtitleParser;
    }

    @Override
    public SegmentIndex parse(byte[] data, int length, boolean reset) {
        // The reset runs before parsing, so earlier decoder state is dropped; parsing always
        // starts at offset 0.
        if (reset) {
            this.decoder.reset();
        }
        return this.decoder.parseBytes(data, 0, length);
    }
}
