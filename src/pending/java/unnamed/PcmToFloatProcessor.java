/*
 * Audio processor that converts 16, 24 and 32-bit integer PCM, in the byte orders listed in
 * queueInput, into 32-bit float samples. onConfigure keeps the sample rate and channel count and
 * declares encoding 4 as the output. queueInput then moves each input sample into the top bits of
 * an int, so putFloatSample can scale every width the same way.
 */
package unnamed;

import androidx.media3.common.audio.AudioProcessor;
import androidx.media3.common.audio.BaseAudioProcessor;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class PcmToFloatProcessor extends BaseAudioProcessor {
    /**
     * putFloatSample compares against this bit pattern to spot a NaN result.
     */
    public static final int NAN_FLOAT_BITS = Float.floatToIntBits(Float.NaN);

    // Scales a 32-bit sample to [-1, 1) and writes it as float bits, NaN replaced by 0
    public static void putFloatSample(int i, ByteBuffer byteBuffer) {
        // The factor is 1/2^31, so Integer.MIN_VALUE maps to -1.0 and 0x40000000 maps to 0.5.
        int floatToIntBits = Float.floatToIntBits((float) (i * 4.656612875245797E-10d));
        if (floatToIntBits == NAN_FLOAT_BITS) {
            floatToIntBits = Float.floatToIntBits(0.0f);
        }
        // Written with the output buffer's current byte order.
        byteBuffer.putInt(floatToIntBits);
    }

    @Override
    public AudioProcessor.AudioFormat onConfigure(AudioProcessor.AudioFormat inputFormat) throws AudioProcessor.UnhandledAudioFormatException {
        int i = inputFormat.encoding;
        // Encoding 2 is accepted along with any encoding that Util2.isPcmEncoding approves; every
        // other encoding throws.
        if (Util2.isPcmEncoding(i) || i == 2) {
            // Input that is already at encoding 4 returns NOT_SET, which leaves the processor
            // inactive.
            return i != 4 ? new AudioProcessor.AudioFormat(inputFormat.sampleRate, inputFormat.channelCount, 4) : AudioProcessor.AudioFormat.NOT_SET;
        }
        throw new AudioProcessor.UnhandledAudioFormatException(inputFormat);
    }

    @Override
    public void queueInput(ByteBuffer byteBuffer) {
        ByteBuffer outputBuffer;
        int position = byteBuffer.position();
        int limit = byteBuffer.limit();
        // Input size in bytes, from which each output size is derived: for example, 6 bytes of
        // 24-bit audio hold 2 samples and need 8 output bytes.
        int i = limit - position;
        // Encodings that onConfigure accepts but that have no case here throw
        // IllegalStateException.
        switch (inputAudioFormat.encoding) {
            case 2:
                // 16-bit little-endian
                outputBuffer = replaceOutputBuffer(i * 2);
                while (position < limit) {
                    // The high byte goes to bits 24-31, so its sign becomes the sign of the int;
                    // bytes 0x00 and 0x40 give 0x40000000, which scales to 0.5.
                    putFloatSample(((byteBuffer.get(position) & 255) << 16) | ((byteBuffer.get(position + 1) & 255) << 24), outputBuffer);
                    position += 2;
                }
                break;
            case 21:
                // 24-bit little-endian
                outputBuffer = replaceOutputBuffer((i / 3) * 4);
                while (position < limit) {
                    putFloatSample(((byteBuffer.get(position) & 255) << 8) | ((byteBuffer.get(position + 1) & 255) << 16) | ((byteBuffer.get(position + 2) & 255) << 24), outputBuffer);
                    position += 3;
                }
                break;
            case 22:
                // 32-bit little-endian
                outputBuffer = replaceOutputBuffer(i);
                while (position < limit) {
                    putFloatSample((byteBuffer.get(position) & 255) | ((byteBuffer.get(position + 1) & 255) << 8) | ((byteBuffer.get(position + 2) & 255) << 16) | ((byteBuffer.get(position + 3) & 255) << 24), outputBuffer);
                    position += 4;
                }
                break;
            case 1342177280:
                // 24-bit big-endian
                outputBuffer = replaceOutputBuffer((i / 3) * 4);
                while (position < limit) {
                    // Same packing as the 24-bit little-endian case, with the byte offsets
                    // reversed.
                    putFloatSample(((byteBuffer.get(position + 2) & 255) << 8) | ((byteBuffer.get(position + 1) & 255) << 16) | ((byteBuffer.get(position) & 255) << 24), outputBuffer);
                    position += 3;
                }
                break;
            case 1610612736:
                // 32-bit big-endian
                outputBuffer = replaceOutputBuffer(i);
                while (position < limit) {
                    putFloatSample((byteBuffer.get(position + 3) & 255) | ((byteBuffer.get(position + 2) & 255) << 8) | ((byteBuffer.get(position + 1) & 255) << 16) | ((byteBuffer.get(position) & 255) << 24), outputBuffer);
                    position += 4;
                }
                break;
            default:
                throw new IllegalStateException();
        }
        ((Buffer) byteBuffer).position(byteBuffer.limit());
        ((Buffer) outputBuffer).flip();
    }
}
