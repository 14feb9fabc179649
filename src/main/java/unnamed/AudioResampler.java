/*
 * Converts PCM audio clips to one target sample rate and bit depth and joins them end to end in a
 * single byte array. resampleAll sizes outputBuffer from all clips, then append sends each clip to
 * a direct copy, an 8-to-16-bit widening, upsampleFrom or downsampleFrom, which pick one of the
 * static kernels. Every kernel writes from outputPosition and returns the index just past its last
 * byte, and the caller stores that back, so clips land back to back. Upsampling accepts only whole
 * ratios of 2, 3 and 4 and uses linear interpolation; downsampling accepts any whole ratio and
 * drops samples; 16-bit data is little-endian.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;

public class AudioResampler {

    public static final String TAG = LogUtils2.tagFor(AudioResampler.class);

    /**
     * Target rate in Hz that every appended clip is converted to.
     */
    public int sampleRate;
    /**
     * Target sample width; the kernels handle 8 and 16.
     */
    public int bitsPerSample;
    /**
     * Index in outputBuffer where the next converted byte is written, advanced by append and the
     * resampling paths.
     */
    public int outputPosition;
    /**
     * Null until resampleAll allocates it; append and getDuration need it allocated.
     */
    public byte[] outputBuffer;

    public AudioResampler(int targetSampleRate, int targetBitsPerSample) {
        sampleRate = targetSampleRate;
        bitsPerSample = targetBitsPerSample;
        outputPosition = 0;
        outputBuffer = null;
    }

    /**
     * Doubles the rate of 8-bit data. Each input byte is written and then followed by the
     * truncated mean of it and the next byte, computed on Java's signed byte values, and the final
     * byte is repeated. Example: 10, 20 becomes 10, 15, 20, 20. Returns the output index after the
     * last byte, so out must hold 2 * length bytes from startOut.
     */
    public static int upsample2xPcm8(byte[] in, int startIn, int length, byte[] out, int startOut) {
        int o = startOut;
        for (int i = startIn, end = startIn + length; i < end; i += 1, o += 2) {
            out[o] = in[i];
            // i < end - 1 means a following sample exists to interpolate toward.
            int sample = (i < end - 1) ? ((in[i] + in[i + 1]) / 2) : in[i];
            out[o + 1] = (byte) sample;
        }
        return o;
    }

    /**
     * Triples the rate of little-endian 16-bit data. Each sample s1 is followed by points one
     * third and two thirds of the way to the next sample, truncated toward zero by the int cast.
     * Example: 0 then 300 gives 0, 100, 200, 300, and the last sample is written three times.
     * Writes 6 output bytes per 2 input bytes.
     */
    public static int upsample3x16(byte[] in, int startIn, int length, byte[] out, int startOut) {
        int o = startOut;
        for (int i = startIn, end = startIn + length; i < end; i = i + 2, o = o + 6) {
            int sample1 = readShortLE(in, i);
            writeShortLE(out, o, (short) sample1);
            // i < end - 2 tests for a whole next 16-bit sample after the current one.
            int sample2 = (i < end - 2) ? ((int) ((double) sample1 * 2.0 / 3.0 + (double)readShortLE(in, i + 2) / 3.0)) : sample1;
            writeShortLE(out, o + 2, (short) sample2);
            int sample3 = (i < end - 2) ? ((int) ((double) sample1 / 3.0 + (double)readShortLE(in, i + 2) * 2.0 / 3.0)) : sample1;
            writeShortLE(out, o + 4, (short) sample3);
        }
        return o;
    }

    /**
     * Same one-third and two-thirds interpolation as upsample3x16, applied to single signed bytes,
     * writing 3 bytes per input byte.
     */
    public static int upsample3xPcm8(byte[] in, int startIn, int length, byte[] out, int startOut) {
        int o = startOut;
        for (int i = startIn, end = startIn + length; i < end; i += 1, o += 3) {
            out[o] = in[i];
            int sample1 = (i < end - 1) ? (int) (((double) in[i] * 2.0 / 3.0) + ((double)in[i + 1] / 3.0)) : (int) in[i];
            out[o + 1] = (byte) sample1;
            int sample2 = (i < end - 1) ? (int) (((double) in[i] / 3.0) + ((double)in[i + 1] * 2.0 / 3.0))  : (int) in[i];
            out[o + 2] = (byte) sample2;
        }
        return o;
    }

    /**
     * Downsamples 16-bit data by keeping one sample out of every indexIncrement and dropping the
     * rest, with no averaging. The step is indexIncrement * 2 bytes because each sample is two
     * bytes, so an increment of 3 copies bytes 0-1, 6-7, 12-13.
     */
    public static int decimate16(byte[] in, int startIn, int length, byte[] out, int startOut, int indexIncrement) {
        int o = startOut;
        for (int i = startIn, end = startIn + length; i < end; i += indexIncrement * 2, o += 2)
            writeShortLE(out, o, readShortLE(in, i));
        return o;
    }

    public static short readShortLE(byte[] in, int offset) {
        // Masking each byte with 0xFF stops sign extension before the bytes are combined, so bytes
        // 0x34, 0x12 give 0x1234.
        return (short) ((in[offset] & 0xFF) | ((in[offset+1] & 0xFF) << 8));
    }

    /**
     * Widens unsigned 8-bit samples to signed 16-bit and triples the rate in one pass, using the
     * same one-third steps as upsample3x16 and writing 6 output bytes per input byte.
     */
    public static int upsample3x8to16(byte[] in, int offsetIn, int length, byte[] out, int offsetOut) {
        int o = offsetOut;
        for (int i = offsetIn, end = offsetIn + length; i < end; i += 1, o += 6) {
            // unsigned 8-bit sample to signed 16-bit
            int sample1 = (short) ((in[i] - 128) * 256);
            writeShortLE(out, o, (short) sample1);
            // The next byte is widened the same way before interpolating, so both ends are on the
            // 16-bit scale.
            int sample2 = (i < end - 1) ? ((int) ((double) sample1 * 2.0 / 3.0 + (double) ((short)((in[i + 1] - 128) * 256)) / 3.0)) : sample1;
            writeShortLE(out, o + 2, (short) sample2);
            int sample3 = (i < end - 1) ? ((int) ((double) sample1 / 3.0 + (double) ((short)((in[i + 1] - 128) * 256)) * 2.0 / 3.0)) : sample1;
            writeShortLE(out, o + 4, (short) sample3);
        }
        return o;
    }

    /**
     * Quadruples the rate of 16-bit data. sample2 is the midpoint to the next sample, sample3 the
     * midpoint of s1 and sample2, and sample4 the midpoint of sample2 and the next sample. They
     * are written as s1, sample3, sample2, sample4 so the values climb in order: 0 then 400 gives
     * 0, 100, 200, 300. The last sample is written four times.
     */
    public static int upsample4x16(byte[] in, int startIn, int length, byte[] out, int startOut) {
        int o = startOut;
        for (int i = startIn, end = startIn + length; i < end; i = i + 2, o = o + 8) {
            int sample1 = readShortLE(in, i);
            writeShortLE(out, o, (short) sample1);
            int sample2 = (i < end - 2) ? ((sample1 + readShortLE(in, i + 2))/2) : sample1;
            int sample3 = (i < end - 2) ? ((sample1 + sample2)/2) : sample1;
            int sample4 = (i < end - 2) ? ((readShortLE(in, i + 2) + sample2)/2) : sample1;
            writeShortLE(out, o + 2, (short) sample3);
            writeShortLE(out, o + 4, (short) sample2);
            writeShortLE(out, o + 6, (short) sample4);
        }
        return o;
    }

    /**
     * Doubles the rate of 16-bit data by inserting the truncated midpoint between each pair of
     * samples and repeating the final sample, writing 4 output bytes per input sample.
     */
    public static int upsample2x16(byte[] in, int startIn, int length, byte[] out, int startOut) {
        int o = startOut;
        for (int i = startIn, end = startIn + length; i < end; i += 2, o += 4) {
            int sample1 = readShortLE(in, i);
            writeShortLE(out, o, (short) sample1);
            int sample2 = (i < end - 2) ? readShortLE(in, i + 2) : sample1;
            // The second conditional replaces the next sample with the midpoint; when no next
            // sample exists, sample2 already holds sample1.
            sample2 = (i < end - 2) ? ((sample1 + sample2) / 2) : sample2;
            writeShortLE(out, o + 2, (short) sample2);
        }
        return o;
    }

    /**
     * Widens 8-bit samples to 16-bit and doubles the rate, inserting the midpoint of each widened
     * pair.
     */
    public static int upsample2x8to16(byte[] in, int startIn, int length, byte[] out, int startOut) {
        int o = startOut;
        for (int i = startIn, end = startIn + length; i < end; i += 1, o += 4) {
            // Subtracting 128 and multiplying by 256 maps unsigned 0, 128 and 255 to -32768, 0 and
            // 32512.
            int sample1 = (short) ((in[i] - 128) * 256);
            writeShortLE(out, o, (short) sample1);
            int sample2 = (i < end - 1) ? ((short) ((in[i + 1] - 128) * 256)) : sample1;
            sample2 = (i < end - 1) ? (sample1 + sample2) / 2 : sample2;
            writeShortLE(out, o + 2, (short) sample2);
        }
        return o;
    }

    /**
     * Quadruples 8-bit data with the same quarter, half and three-quarter midpoints as
     * upsample4x16, written in ascending order after the original byte.
     */
    public static int upsample4xPcm8(byte[] in, int start, int length, byte[] out, int outStart) {
        int o = outStart;
        for (int i = start, end = start + length; i < end; i += 1, o += 4) {
            out[o] = in[i];
            int sample1 = (i < end - 1) ? ((in[i] + in[i + 1]) / 2) : in[i];
            int sample2 = (i < end - 1) ? ((in[i] + sample1) / 2) : in[i];
            int sample3 = (i < end - 1) ? ((in[i + 1] + sample1) / 2) : in[i];
            out[o + 1] = (byte) sample2;
            out[o + 2] = (byte) sample1;
            out[o + 3] = (byte) sample3;
        }
        return o;
    }

    /**
     * Writes the low byte first, matching readShortLE.
     */
    public static void writeShortLE(byte[] buffer, int offset, short value) {
        buffer[offset] = (byte) (value & 0xFF);
        buffer[offset + 1] = (byte) ((value >> 8) & 0xFF);
    }

    /**
     * Downsamples 8-bit data while widening it: every indexIncrement-th input byte becomes one
     * two-byte sample, and an increment of 1 only widens.
     */
    public static int convert8to16Strided(byte[] in, int start, int length, byte[] out, int outStart, int indexIncrement) {
        int o = outStart;
        for (int i = start, end = start + length; i < end; i += indexIncrement, o += 2)
            writeShortLE(out, o, (short) ((in[i] - 128) * 256));
        return o;
    }

    /**
     * Keeps every indexIncrement-th byte of 8-bit data and drops the rest.
     */
    public static int decimate8(byte[] in, int startIn, int length, byte[] out, int startOut, int indexIncrement) {
        int o = startOut;
        for (int i = startIn, end = startIn + length; i < end; i += indexIncrement, o++)
            out[o] = in[i];
        return o;
    }

    /**
     * Widens 8-bit samples to 16-bit and quadruples the rate, writing 8 output bytes per input
     * byte at the quarter, half and three-quarter points between widened neighbours.
     */
    public static int upsample4x8to16(byte[] in, int startIn, int length, byte[] out, int startOut) {
        int o = startOut;
        for (int i = startIn, end = startIn + length; i < end; i += 1, o += 8) {
            int sample1 = (short) ((in[i] - 128) * 256);
            writeShortLE(out, o, (short) sample1);
            int sample2 = (i < end - 1) ? ((short) ((in[i + 1] - 128) * 256)) : sample1;
            int sample3 = (i < end - 1) ? ((sample1 + sample2) / 2) : sample1;
            int sample4 = (i < end - 1) ? ((sample1 + sample3) / 2) : sample1;
            int sample5 = (i < end - 1) ? ((sample2 + sample3) / 2) : sample1;
            writeShortLE(out, o + 2, (short) sample4);
            writeShortLE(out, o + 4, (short) sample3);
            writeShortLE(out, o + 6, (short) sample5);
        }
        return o;
    }

    /**
     * Returns a buffer holding at least durationMs of silence in the target format, reusing the
     * given buffer when it is long enough. The whole buffer is filled, not just the first
     * bytesForDuration bytes.
     */
    public byte[] createSilence(long durationMs, byte[] buffer) {
        int bytes = bytesForDuration(durationMs);
        if ((buffer == null) || (buffer.length < bytes))
            buffer = new byte[bytes];
        if (bitsPerSample == 8) {
            // 128 is the midpoint of unsigned 8-bit samples.
            Arrays.fill(buffer, (byte) 128);
        } else if (bitsPerSample == 16) {
            // The bound buffer.length - 1 keeps the two-byte write in range; a trailing odd byte
            // is left as it was.
            for (int byteIndex = 0; byteIndex < buffer.length - 1; byteIndex += 2) {
                short sample = (short) 0;
                writeShortLE(buffer, byteIndex, sample);
            }
        }
        // For bit depths other than 8 or 16 the buffer is returned unfilled.
        return buffer;
    }

    public double getDuration() {
        int bytesPerSample = bitsPerSample / 8;
        // Seconds of output, taking bytes per sample from bitsPerSample with no channel count, so
        // 16000 bytes of 16-bit audio at 8000 Hz give 1.0. The length is cast to double first, so
        // the divisions do not truncate.
        return (double) outputBuffer.length / bytesPerSample / sampleRate;
    }

    public int bytesForDuration(long durationMs) {
        // Bytes per second are computed in int and then multiplied by the long duration: 8000 Hz
        // at 16 bits for 250 ms gives 16000 * 250 / 1000 = 4000.
        return (int) (sampleRate * bitsPerSample / 8 * durationMs / 1000);
    }

    public byte[] getOutputBuffer() {
        return outputBuffer;
    }

    /**
     * Makes two passes over clips: the first totals the converted size of every non-null clip, and
     * the second converts the clips in order into a fresh buffer.
     */
    public void resampleAll(AudioClip[] clips) throws IOException {
        int totalBytes = 0;
        for (AudioClip clip : clips) {
            if (clip == null) {
                continue;
            }

            // Integer ratio of bit depths: 2 for 8-to-16 and 1 for equal widths.
            int bpsMultiplier = bitsPerSample / clip.getBitsPerSample();
            // Example: a 1000-byte 8-bit clip at 8000 Hz converted to 16-bit 16000 Hz needs 1000 *
            // 2 * 2 = 4000 bytes, while a 16-bit 48000 Hz clip converted to 16-bit 16000 Hz needs
            // its length divided by 3.
            totalBytes += (sampleRate >= clip.getSampleRate())
                    ? clip.getLength() * bpsMultiplier * (sampleRate / clip.getSampleRate())
                    : clip.getLength() * bpsMultiplier / (clip.getSampleRate() / sampleRate);
        }

        outputBuffer = new byte[totalBytes];
        outputPosition = 0;
        for (AudioClip clip : clips) {
            if (clip == null)
                continue;

            // Each clip is closed before its data is read and released afterwards. Any Throwable
            // from these steps moves on to the next clip, and outputPosition keeps whatever that
            // clip had already written.
            try {
                clip.close();
                append(clip);
                clip.release();
            }
            catch (Throwable e) {
                // a clip that fails is skipped
            }
        }
    }

    /**
     * Drops the buffer, so a later append needs resampleAll to run again first.
     */
    public void reset() {
        outputBuffer = null;
        outputPosition = 0;
    }

    /**
     * Converts one clip into outputBuffer at outputPosition and returns the new position. Equal
     * rate and width copy the bytes unchanged, and equal rate with 8-to-16 widens each byte. Other
     * rates go to upsampleFrom when the target rate is higher, otherwise to downsampleFrom.
     */
    public int append(AudioClip inputClip) {
        if ((inputClip.getSampleRate() == sampleRate) && (inputClip.getBitsPerSample() == bitsPerSample)) {
            // outputBuffer must already have room, as sized by resampleAll.
            System.arraycopy(inputClip.getData(), 0, outputBuffer, outputPosition, inputClip.getData().length);
            outputPosition += inputClip.getData().length;
        } else if (inputClip.getSampleRate() == sampleRate) {
            byte[] data = inputClip.getData();
            if ((inputClip.getBitsPerSample() == 8) && (bitsPerSample == 16)) {
                for (int i = 0; i < data.length; i++) {
                    short sample = (short) ((data[i] - 128) * 256);
                    writeShortLE(outputBuffer, outputPosition, sample);
                    outputPosition += 2;
                }
            } else {
                // Any other width pair at the same rate, such as 16 to 8 bits, is rejected before
                // anything is written.
                throw new UnsupportedOperationException("resampling from " + inputClip.getBitsPerSample()
                        + "bps to " + bitsPerSample + "bps is unsupported");
            }
        } else if (sampleRate > inputClip.getSampleRate()) {
            upsampleFrom(inputClip);
        } else {
            downsampleFrom(inputClip);
        }
        return outputPosition;
    }

    public void upsampleFrom(AudioClip inputClip) {
        // The quotient and remainder checks accept only exact ratios of 2, 3 and 4. 16000 from
        // 8000 gives 2, while 12000 from 8000 has quotient 1 and falls through to the final throw.
        if ((sampleRate / inputClip.getSampleRate() == 2) && (sampleRate % inputClip.getSampleRate() == 0)) {
            byte[] data = inputClip.getData();
            if ((inputClip.getBitsPerSample() == 8) && (bitsPerSample == 8)) {
                outputPosition = upsample2xPcm8(data, 0, data.length, outputBuffer, outputPosition);
            } else if ((inputClip.getBitsPerSample() == 16) && (bitsPerSample == 16)) {
                outputPosition = upsample2x16(data, 0, data.length, outputBuffer, outputPosition);
            } else if ((inputClip.getBitsPerSample() == 8) && (bitsPerSample == 16)) {
                outputPosition = upsample2x8to16(data, 0, data.length, outputBuffer, outputPosition);
            } else {
                throw new UnsupportedOperationException("resampling from " + inputClip.getBitsPerSample()
                        + "bps to " + bitsPerSample + "bps is unsupported");
            }
        } else if ((sampleRate / inputClip.getSampleRate() == 3) && (sampleRate % inputClip.getSampleRate() == 0)) {
            byte[] data = inputClip.getData();
            if ((inputClip.getBitsPerSample() == 8) && (bitsPerSample == 8)) {
                outputPosition = upsample3xPcm8(data, 0, data.length, outputBuffer, outputPosition);
            } else if ((inputClip.getBitsPerSample() == 16) && (bitsPerSample == 16)) {
                outputPosition = upsample3x16(data, 0, data.length, outputBuffer, outputPosition);
            } else if ((inputClip.getBitsPerSample() == 8) && (bitsPerSample == 16)) {
                outputPosition = upsample3x8to16(data, 0, data.length, outputBuffer, outputPosition);
            } else {
                throw new UnsupportedOperationException("resampling from " + inputClip.getBitsPerSample()
                        + "bps to " + bitsPerSample + "bps is unsupported");
            }
        } else if ((sampleRate / inputClip.getSampleRate() == 4) && (sampleRate % inputClip.getSampleRate() == 0)) {
            byte[] data = inputClip.getData();
            if ((inputClip.getBitsPerSample() == 8) && (bitsPerSample == 8)) {
                outputPosition = upsample4xPcm8(data, 0, data.length, outputBuffer, outputPosition);
            } else if ((inputClip.getBitsPerSample() == 16) && (bitsPerSample == 16)) {
                outputPosition = upsample4x16(data, 0, data.length, outputBuffer, outputPosition);
            } else if ((inputClip.getBitsPerSample() == 8) && (bitsPerSample == 16)) {
                outputPosition = upsample4x8to16(data, 0, data.length, outputBuffer, outputPosition);
            } else {
                throw new UnsupportedOperationException("resampling from " + inputClip.getBitsPerSample()
                        + "bps to " + bitsPerSample + "bps is unsupported");
            }
        } else {
            // Reached for non-integer ratios and for ratios above 4.
            throw new UnsupportedOperationException(String.format("Up-sampling from %dHz %dbps to %dHz %dbps is unsupported",
                    inputClip.getSampleRate(), inputClip.getBitsPerSample(), sampleRate, bitsPerSample));
        }
    }

    public void downsampleFrom(AudioClip inputClip) {
        // Only whole-number ratios pass: 48000 to 16000 gives an increment of 3, while 44100 to
        // 16000 throws.
        if (inputClip.getSampleRate() % sampleRate != 0)
            throw new UnsupportedOperationException(String.format("Down-sampling from %dHz %dbps to %dHz %dbps is unsupported",
                    inputClip.getSampleRate(), inputClip.getBitsPerSample(), sampleRate, bitsPerSample));

        byte[] data = inputClip.getData();
        int indexIncrement = inputClip.getSampleRate() / sampleRate;
        if ((inputClip.getBitsPerSample() == 8) && (bitsPerSample == 8)) {
            outputPosition = decimate8(data, 0, data.length, outputBuffer, outputPosition, indexIncrement);
        } else if ((inputClip.getBitsPerSample() == 16) && (bitsPerSample == 16)) {
            outputPosition = decimate16(data, 0, data.length, outputBuffer, outputPosition, indexIncrement);
        } else if ((inputClip.getBitsPerSample() == 8) && (bitsPerSample == 16)) {
            outputPosition = convert8to16Strided(data, 0, data.length, outputBuffer, outputPosition, indexIncrement);
        } else {
            // Narrowing 16-bit to 8-bit is handled by no conversion path.
            throw new UnsupportedOperationException("resampling from " + inputClip.getBitsPerSample()
                    + "bps to " + bitsPerSample + "bps is unsupported");
        }
    }
}
