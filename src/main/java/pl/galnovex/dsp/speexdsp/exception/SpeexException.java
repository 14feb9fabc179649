/*
 * Checked DSP exception with a helper that builds the message through String.format and then
 * throws it.
 */
package pl.galnovex.dsp.speexdsp.exception;

import pl.galnovex.dsp.DspException;

public class SpeexException extends DspException {
    public SpeexException() {
    }

    public SpeexException(String message) {
        super(message);
    }

    /**
     * Declared void but never returns normally; format "rate %d" with argument 8000 throws with
     * message "rate 8000".
     */
    public static void throwFormatted(String format, Object... args) throws SpeexException {
        throw new SpeexException(String.format(format, args));
    }
}
