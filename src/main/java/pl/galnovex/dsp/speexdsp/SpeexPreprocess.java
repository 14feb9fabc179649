package pl.galnovex.dsp.speexdsp;

import com.google.common.primitives.Shorts;

import pl.galnovex.dsp.DspException;
import pl.galnovex.dsp.speexdsp.exception.SpeexException;
import pl.galnovex.dsp.speexdsp.exception.SpeexPreprocessDestroyedException;

import unnamed.AudioProcessor;
import unnamed.Logger;

/**
 * Wraps one native preprocessor state. Every control and processing call runs
 * SpeexPreprocessDestroyedException.ensureAlive on nativeAlive before the pointer is used.
 */
public class SpeexPreprocess extends SpeexDspJni implements AudioProcessor {
    public static final String TAG = SpeexPreprocess.class.getSimpleName();

    public final int frameSize;
    public final int sampleRate;
    /**
     * Raw return value of the last native run; this class does not interpret it.
     */
    public int lastResult;
    /**
     * A scratch buffer reused across processBytes calls, so one instance should not process from
     * two threads at once.
     */
    public short[] samples;

    public SpeexPreprocess(int frameSize, int sampleRate) {
        // The native state is created with the same frameSize and sampleRate before the fields are
        // set. Those values are fixed for the life of the instance.
        super(create(frameSize, sampleRate));
        this.frameSize = frameSize;
        this.sampleRate = sampleRate;
    }

    /**
     * Enable Automatic Gain Control (AGC).
     */
    public SpeexPreprocess enableAgc() throws SpeexException {
        SpeexPreprocessDestroyedException.ensureAlive(nativeAlive);
        ctlSetAgc(nativePointer, 1);
        return this;
    }

    /**
     * Sets the maximum AGC amplification gain.
     */
    public SpeexPreprocess setAgcMaxGain(int maxGain) throws SpeexException {
        SpeexPreprocessDestroyedException.ensureAlive(nativeAlive);
        ctlSetAgcMaxGain(nativePointer, maxGain);
        return this;
    }

    /**
     * Sets the target level of the AGC algorithm.
     */
    public SpeexPreprocess setAgcLevel(float level) throws SpeexException {
        SpeexPreprocessDestroyedException.ensureAlive(nativeAlive);
        ctlSetAgcLevel(nativePointer, level);
        return this;
    }

    /**
     * Sets the AGC increment step.
     */
    public SpeexPreprocess setAgcIncrement(float increment) throws SpeexException {
        SpeexPreprocessDestroyedException.ensureAlive(nativeAlive);
        ctlSetAgcIncrement(nativePointer, increment);
        return this;
    }

    /**
     * Sets the AGC decrement step.
     */
    public SpeexPreprocess setAgcDecrement(float decrement) throws SpeexException {
        SpeexPreprocessDestroyedException.ensureAlive(nativeAlive);
        ctlSetAgcDecrement(nativePointer, decrement);
        return this;
    }

    /**
     * Enable dereverberation.
     */
    public SpeexPreprocess enableDereverb() throws SpeexException {
        SpeexPreprocessDestroyedException.ensureAlive(nativeAlive);
        ctlSetDereverb(nativePointer, 1);
        return this;
    }

    /**
     * Configures decay of the reverberation echo.
     */
    public SpeexPreprocess setDereverbDecay(float decay) throws SpeexException {
        SpeexPreprocessDestroyedException.ensureAlive(nativeAlive);
        ctlSetDereverbDecay(nativePointer, decay);
        return this;
    }

    /**
     * Configures overall level of reverberation echo.
     */
    public SpeexPreprocess setDereverbLevel(float level) throws SpeexException {
        SpeexPreprocessDestroyedException.ensureAlive(nativeAlive);
        ctlSetDereverbLevel(nativePointer, level);
        return this;
    }

    /**
     * Enable denoising of incoming signal.
     */
    public SpeexPreprocess enableDenoise() throws SpeexException {
        SpeexPreprocessDestroyedException.ensureAlive(nativeAlive);
        ctlSetDenoise(nativePointer, 1);
        return this;
    }

    /**
     * Enable the Voice Activity Detection (VAD).
     */
    public SpeexPreprocess enableVad() throws SpeexException {
        SpeexPreprocessDestroyedException.ensureAlive(nativeAlive);
        ctlSetVad(nativePointer, 1);
        return this;
    }

    /**
     * Returns the current AGC gain.
     */
    public int getAgcGain() throws SpeexPreprocessDestroyedException {
        SpeexPreprocessDestroyedException.ensureAlive(nativeAlive);
        return ctlGetAgcGain(nativePointer);
    }

    /**
     * Returns the AGC loudness.
     */
    public int getAgcLoudness() throws SpeexPreprocessDestroyedException {
        SpeexPreprocessDestroyedException.ensureAlive(nativeAlive);
        return ctlGetAgcLoudness(nativePointer);
    }

    public boolean isReleased() {
        return !nativeAlive.get();
    }

    /**
     * Frame size required by this processor.
     *
     * @see #process(byte[])
     * @see #processShorts(short[])
     * @see #processFrame(short[], int, int)
     */
    public int getFrameSize() {
        return frameSize;
    }

    /**
     * Sample rate of this processor.
     */
    public int getSampleRate() {
        return sampleRate;
    }

    /**
     * Pulse-code modulation.
     *
     * @param data pcm_s16le byte array
     */
    @Override
    public void process(byte[] data) throws DspException {
        processBytes(data, 0, data.length);
    }

    /**
     * Input array of pcm_s16le shorts.
     */
    public void processShorts(short[] shorts) throws DspException {
        processFrame(shorts, 0, shorts.length);
    }

    /**
     * Input array of pcm_s16le byte data.
     */
    public void processBytes(byte[] data, int offset, int length) throws DspException {
        // Forces a NullPointerException for null data before any bounds arithmetic.
        data.getClass();
        if (offset + length > data.length)
            throw new IllegalArgumentException("out of bounds");

        // Each pcm_s16le sample takes two bytes, so odd lengths are rejected.
        if (length % 2 != 0)
            throw new IllegalArgumentException("data size must be dividable by 2");

        int shorts = length / 2;

        // The buffer only grows and may be longer than needed, so the real sample count is passed
        // on explicitly.
        if (samples == null || samples.length < shorts)
            samples = new short[shorts];

        // Little-endian decoding: lsb 0x34 at the lower index and msb 0x12 above it give the
        // sample 0x1234.
        for (int i = 0; i < shorts; i++)
            samples[i] = Shorts.fromBytes(data[offset + (i << 1) + 1] /* msb */, data[offset + (i << 1)] /* lsb */);

        // processFrame needs exactly frameSize samples, so length must be 2 * frameSize bytes. For
        // example, frameSize 160 needs 320 bytes.
        processFrame(samples, 0, shorts);

        // The output overwrites the input bytes in place, using the same byte order.
        for (int i = 0; i < shorts; i++) {
            data[offset + (i << 1) + 1] = (byte) (samples[i] >> 8); // msb
            data[offset + (i << 1)] = (byte) samples[i]; // lsb
        }
    }

    /**
     * Input array of shorts. If the shorts array doesn't match your frame size or has an invalid length,
     * you need to split it yourself stride-wise and call the preprocessor for each sub-array.
     *
     * @param shorts array of pcm_s16le shorts.
     * @param offset selected offset.
     * @param length must match {@link #getFrameSize()}.
     */
    public void processFrame(short[] shorts, int offset, int length) throws DspException {
        SpeexPreprocessDestroyedException.ensureAlive(nativeAlive);

        // Any length other than frameSize is passed to SpeexException.throwFormatted before the native call.
        if (length != frameSize)
            SpeexException.throwFormatted("invalid length=%d, frameSize=%d", length, frameSize);

        // The native run reads frameSize samples starting at offset. Java does not check that
        // shorts holds offset + frameSize elements.
        lastResult = run(nativePointer, shorts, offset);
    }

    /**
     * Logs a warning if this object hasn't been released manually, then calls {@link #release()}.
     */
    @Override
    public void finalize() throws Throwable {
        // The warning appears only if the caller never called release(); the cleanup below runs
        // either way.
        if (!isReleased())
            Logger.warn(TAG, "speex preprocess (pointer %x) destroyed in finalize()", nativePointer);

        release();
        super.finalize();
    }

    /**
     * A call to #release() allows resource reclamation immediately.
     */
    public void release() {
        // getAndSet makes destroy run at most once, even when release() is called twice, called
        // concurrently, or called both manually and from finalize().
        if (nativeAlive.getAndSet(false))
            destroy(nativePointer);
    }

    private static native long create(int frameSize, int sampleRate);

    private static native void destroy(long handle);

    private static native int run(long handle, short[] audio, int offset);

    private static native void ctlSetAgcLevel(long handle, float level);

    private static native void ctlSetAgcIncrement(long handle, float v);

    private static native void ctlSetAgcDecrement(long handle, float v);

    private static native void ctlSetAgc(long handle, int nonZero);

    private static native int ctlGetAgcLoudness(long handle);

    private static native int ctlGetAgcGain(long handle);

    private static native void ctlSetDenoise(long handle, int nonZero);

    private static native void ctlSetVad(long handle, int nonZero);

    private static native void ctlSetAgcMaxGain(long handle, int gain);

    private static native void ctlSetDereverb(long handle, int nonZero);

    private static native void ctlSetDereverbDecay(long handle, float value);

    private static native void ctlSetDereverbLevel(long handle, float value);
}
