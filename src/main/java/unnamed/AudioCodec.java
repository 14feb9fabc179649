package unnamed;

import pl.galnovex.codec.exception.CodecException;

/**
 * Decoding side of a voice codec: decodes frames into its PCM buffer and remembers whether the
 * last frame was a loss-concealment frame that has not been played yet.
 */
public class AudioCodec {
    private final AudioDecoder decoder;
    private final boolean fec;
    private final byte[] pcm;
    private boolean loss;

    /**
     * @param fec whether a packet can be decoded again after a loss was concealed
     * @param maxPcmBytes size of the largest decoded frame
     */
    public AudioCodec(AudioDecoder decoder, boolean fec, int maxPcmBytes) {
        this.decoder = decoder;
        this.fec = fec;
        this.pcm = new byte[maxPcmBytes];
    }

    public AudioDecoder getDecoder() {
        return decoder;
    }

    public boolean supportsFec() {
        return fec;
    }

    public boolean lossDecoded() {
        return loss;
    }

    public byte[] getPcm() {
        return pcm;
    }

    /** Decodes length bytes of data, or conceals a lost frame for null data; returns the PCM size. */
    public int decode(byte[] data, int length) throws CodecException {
        if (data == null) {
            return decodeLoss();
        }
        loss = false;
        return decoder.decodeFrame(data, 0, length, pcm, 0, pcm.length);
    }

    public int decodeLoss() throws CodecException {
        loss = true;
        return decoder.decodeFrame(null, 0, 0, pcm, 0, pcm.length);
    }

    public void onFramePlayed() {
        loss = false;
    }

    public void destroy() {
        decoder.destroy();
    }
}
