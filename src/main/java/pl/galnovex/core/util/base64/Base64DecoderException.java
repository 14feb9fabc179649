/*
 * Checked exception for Base64 decoding failures, with or without a message.
 */
package pl.galnovex.core.util.base64;

public class Base64DecoderException extends Exception {
	
    public Base64DecoderException() {
		super();
	}
    public Base64DecoderException(String s) {
		super(s);
	}
}
