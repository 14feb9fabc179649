package unnamed;

import java.io.IOException;

/**
 * Gives the readable clip for a wave section. Only PCM data (format 1) can be played; any other
 * format fails with an IOException, which leaves the clip out.
 */
public final class WaveReaderFactory {
    private static final WaveReaderFactory INSTANCE = new WaveReaderFactory();

    public static WaveReaderFactory getInstance() {
        return INSTANCE;
    }

    public AudioClip create(AudioClip source) throws IOException {
        if (source.getFormat() != 1) {
            throw new IOException("Unsupported wave format: " + source.getFormat());
        }
        return source;
    }
}
