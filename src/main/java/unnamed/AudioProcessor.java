package unnamed;

import pl.galnovex.dsp.DspException;

/**
 * Processes a buffer of 16-bit PCM in place.
 */
public interface AudioProcessor {
    void process(byte[] data) throws DspException;
}
