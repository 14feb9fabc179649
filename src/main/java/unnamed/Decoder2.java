/*
 * Contract for a decoder that hands out input buffers, accepts them back filled, and yields
 * decoded output buffers.
 */
package unnamed;

import androidx.media3.decoder.DecoderException;

public interface Decoder2<I, O, E extends DecoderException> {

    I dequeueInputBuffer() throws E;

    void queueInputBuffer(I inputBuffer) throws E;

    O dequeueOutputBuffer() throws E;

    void flush();

    void release();

    void setOutputStartTimeUs(long outputStartTimeUs);
}
