/*
 * Describes a block of audio bytes together with its sample rate, sample width and channel count,
 * and works out duration from them. The main constructor derives bytesPerSecond from those three
 * values, and getDurationSeconds divides the byte length by it. The copy constructor shares the
 * source's byte array rather than copying it and marks itself non-releasable. As a result,
 * release() on a copy leaves its data reference in place.
 */
package unnamed;

import java.io.IOException;
import java.util.Locale;

public class AudioClip {

    public int sampleRate;
    public int bitsPerSample;
    public int channels;

    public byte[] data;
    public int position;
    public int length;

    public int format;
    /**
     * Only clips built by the main constructor keep this true; copies set it to false.
     */
    public boolean releasable = true;

    /**
     * Stays 0 with the no-argument constructor, so getDurationSeconds then returns NaN (0 / 0.0).
     */
    public int bytesPerSecond;

    public int getSampleRate() {
        return sampleRate;
    }

    public int getBitsPerSample() {
        return bitsPerSample;
    }

    public byte[] getData() {
        return data;
    }

    /**
     * @return audio format
     */
    public int getFormat() {
        return format;
    }

    /**
     * @return data buffer size in bytes
     */
    public int getLength() {
        return length;
    }

    /**
     * Returns clip duration in seconds.
     */
    public double getDurationSeconds() {
        // For example, 352800 bytes at 176400 bytes per second gives 2.0 seconds.
        return (length / (double) bytesPerSecond);
    }

    public void close() throws IOException {
    }

    public void release() {
        // Only the reference held by this object is cleared; a copy sharing the same array keeps
        // its own reference.
        if (releasable) {
            data = null;
        }
    }

    public AudioClip(byte[] bytes, int sampleRate, int bitsPerSample, int channels) {
        this.data = bytes;
        this.sampleRate = sampleRate;
        this.bitsPerSample = bitsPerSample;
        this.channels = channels;
        // Uses integer division for bits per sample, so 16-bit stereo at 44100 Hz gives 44100 * 2
        // * 2 = 176400. A 12-bit clip counts as 1 byte per sample.
        this.bytesPerSecond = sampleRate * (bitsPerSample / 8) * channels;
        this.length = bytes.length;
        this.position = 1;
    }

    public AudioClip(AudioClip audioClip) {
        if (audioClip.data == null) {
            throw new RuntimeException("copy has no data");
        }

        this.sampleRate = audioClip.sampleRate;
        this.bytesPerSecond = audioClip.bytesPerSecond;
        this.position = audioClip.position;
        this.channels = audioClip.channels;
        this.bitsPerSample = audioClip.bitsPerSample;
        this.length = audioClip.length;
        // The copy shares the source's array, so release() on the copy must not drop it.
        this.releasable = false;
        this.format = audioClip.format;
        this.data = audioClip.data;
    }

    @Override
    public String toString() {
        // Locale.US fixes the decimal separator of the duration to a dot.
        return String.format(Locale.US, "%s[%.2fs %dHz %dbit chans=%d len=%d fmt=%d]",
                getClass().getSimpleName(), getDurationSeconds(), sampleRate,
                bitsPerSample, channels, length, format
        );
    }

    public AudioClip() {
    }
}
