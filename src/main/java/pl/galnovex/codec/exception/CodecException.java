/*
 * Checked base exception for codec failures, carrying only a message.
 */
package pl.galnovex.codec.exception;

public class CodecException extends Exception {

    public CodecException(String message) {
        super(message);
    }
}
