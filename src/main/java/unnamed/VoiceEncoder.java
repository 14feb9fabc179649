package unnamed;

import pl.galnovex.codec.exception.CodecException;

/**
 * Encoding side of a voice codec: encodes frames into its output buffer.
 */
public class VoiceEncoder {
    private final AudioEncoder encoder;
    private final byte[] encoded;

    public VoiceEncoder(AudioEncoder encoder, int maxEncodedBytes) {
        this.encoder = encoder;
        this.encoded = new byte[maxEncodedBytes];
    }

    /** Encodes the first length bytes of pcm and returns the encoded size. */
    public int encode(byte[] pcm, int length) throws CodecException {
        return encoder.encodeFrame(pcm, 0, length, encoded, 0, encoded.length);
    }

    public byte[] getEncoded() {
        return encoded;
    }

    public void destroy() {
        encoder.destroy();
    }
}
