/*
 * Opus error raised when an encoder or decoder is used after being destroyed; the factories build
 * messages such as "encoder destroyed".
 */
package pl.galnovex.codec.opus.exception;

public class OpusDestroyedException extends OpusException {

    public OpusDestroyedException(String message) {
        super(message + " destroyed");
    }

    public static OpusDestroyedException forEncoder() {
        return new OpusDestroyedException("encoder");
    }

    public static OpusDestroyedException forDecoder() {
        return new OpusDestroyedException("decoder");
    }
}
