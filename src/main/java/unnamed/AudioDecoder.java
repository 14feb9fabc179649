package unnamed;

import pl.galnovex.codec.exception.CodecException;

/**
 * Decodes one compressed frame into 16-bit PCM. A null input asks for a loss-concealment frame.
 */
public interface AudioDecoder {
    int decodeFrame(byte[] input, int inOffset, int inLen, byte[] output, int outOffset, int outLen) throws CodecException;

    void destroy();
}
