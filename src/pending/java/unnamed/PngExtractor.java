/*
 * Passes each Extractor call except release to one ProbeExtractor built with fixed arguments and
 * the "image/png" type.
 */
package unnamed;

import java.io.IOException;

/**
 * Extracts data from PNG container format.
 */
public final class PngExtractor implements Extractor {

    public final ProbeExtractor pngExtractor = new ProbeExtractor(
        35152, 2, "image/png");

    @Override
    public boolean probe(ExtractorInput input) throws IOException {
        return pngExtractor.probe(input);
    }

	@Override
	public void seek(long position, long timeUs) {
		pngExtractor.seek(position, timeUs);
	}

    /**
     * Has no work of its own and does not call into pngExtractor.
     */
    @Override
    public void release() {}

    @Override
    public void init(ConfigurableSession output) {
        pngExtractor.init(output);
    }

	@Override
	public int read(ExtractorInput input, LongHolder seekPosition) throws IOException {
		return pngExtractor.read(input, seekPosition);
	}
}
