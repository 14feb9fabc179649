/*
 * Checked exception for Opus codec errors, sitting under CodecException.
 */
package pl.galnovex.codec.opus.exception;

import pl.galnovex.codec.exception.CodecException;

public class OpusException extends CodecException {

    public OpusException(String message) {
        super(message);
    }
}
