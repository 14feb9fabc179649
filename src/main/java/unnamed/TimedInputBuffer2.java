/*
 * Media3 decoder input buffer, built with 1 as its buffer replacement mode, plus a public timeUs
 * field.
 */
package unnamed;

import androidx.media3.decoder.DecoderInputBuffer;

public final class TimedInputBuffer2 extends DecoderInputBuffer {
    public long timeUs;

    public TimedInputBuffer2() {
        super(1);
    }
}
