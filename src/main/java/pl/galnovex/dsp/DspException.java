/*
 * Checked base exception; a catch for this type also catches every subclass, such as the Speex
 * exceptions.
 */
package pl.galnovex.dsp;

public class DspException extends Exception {

    public DspException() {
    }

    public DspException(String message) {
        super(message);
    }

}
