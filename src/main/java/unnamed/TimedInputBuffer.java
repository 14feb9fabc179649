/*
 * Decoder input buffer with one extra public long field, timeUs.
 */
package unnamed;

import androidx.media3.decoder.DecoderInputBuffer;

public class TimedInputBuffer extends DecoderInputBuffer {

    public long timeUs;

    public TimedInputBuffer() {
        super(1);
    }

}
