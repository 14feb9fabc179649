package unnamed;

import pl.galnovex.codec.exception.CodecException;

/**
 * Encodes one frame of 16-bit PCM and returns the number of encoded bytes.
 */
public interface AudioEncoder {
    int encodeFrame(byte[] pcm, int pcmOffset, int pcmLength, byte[] encoded, int encodedOffset, int maxSizeInByte) throws CodecException;

    void destroy();
}
