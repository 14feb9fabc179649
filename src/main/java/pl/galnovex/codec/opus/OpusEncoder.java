/*
 * Wraps a native Opus encoder handle. The constructor creates the handle from sample rate, channel
 * count and application type, and encodeFrame and setSignal pass it to static native calls. The
 * inherited isOpen flag gates both of those, and destroy clears it atomically so the native
 * destroy runs once. finalize calls destroy for encoders that were never destroyed explicitly.
 */
package pl.galnovex.codec.opus;

import pl.galnovex.codec.exception.CodecException;
import pl.galnovex.codec.opus.exception.OpusDestroyedException;

import unnamed.AudioEncoder;

public class OpusEncoder extends OpusJni implements AudioEncoder {

    /**
     * Each constant maps to the integer passed to native create: VOIP 0, AUDIO 1,
     * RESTRICTED_LOWDELAY 2.
     */
    public enum ApplicationType {
        VOIP {
            @Override
            public int getValue() {
                return 0;
            }
        },
        AUDIO {
            @Override
            public int getValue() {
                return 1;
            }
        },
        RESTRICTED_LOWDELAY {
            @Override
            public int getValue() {
                return 2;
            }
        };

        public abstract int getValue();
    }

    public static native long create(int sampleRate, int channels, int application) throws CodecException;

    public static native int encode(long handle, byte[] pcm, int pcmOffset, int pcmLength, byte[] encoded, int encodedOffset, int maxSizeInByte) throws CodecException;

    public static native void ctlSetSignalAuto(long handle) throws CodecException;

    public static native void ctlSetSignalVoice(long handle) throws CodecException;

    public static native void ctlSetSignalMusic(long handle) throws CodecException;

    public static native void destroy(long handle);

    public OpusEncoder(int sampleRate, int channels, ApplicationType applicationType) throws CodecException {
        // The handle is created before the superclass constructor runs; if create throws, no
        // encoder is built.
        super(create(sampleRate, channels, applicationType.getValue()));
    }

    @Override
    public int encodeFrame(byte[] pcm, int pcmOffset, int pcmLength, byte[] encoded, int encodedOffset, int maxSizeInByte) throws CodecException {
        // Calls made after destroy throw here instead of reaching native code with a freed handle.
        if (!isOpen.get()) throw OpusDestroyedException.forEncoder();
        return encode(nativeHandle, pcm, pcmOffset, pcmLength, encoded, encodedOffset, maxSizeInByte);
    }

    /**
     * Each constant applies its signal hint through the matching static setter, so setSignal
     * dispatches without a switch.
     */
    public enum SignalType {
        AUTO {
            @Override
            public void apply(long destinationHandle) throws CodecException {
                setSignalAuto(destinationHandle);
            }
        },
        VOICE {
            @Override
            public void apply(long destinationHandle) throws CodecException {
                setSignalVoice(destinationHandle);
            }
        },
        MUSIC {
            @Override
            public void apply(long destinationHandle) throws CodecException {
                setSignalMusic(destinationHandle);
            }
        };

        public abstract void apply(long destinationHandle) throws CodecException;
    }

    public static void setSignalAuto(long destinationHandle) throws CodecException {
        ctlSetSignalAuto(destinationHandle);
    }

    public static void setSignalVoice(long destinationHandle) throws CodecException {
        ctlSetSignalVoice(destinationHandle);
    }

    public static void setSignalMusic(long destinationHandle) throws CodecException {
        ctlSetSignalMusic(destinationHandle);
    }

    public OpusEncoder setSignal(SignalType signalType) throws CodecException {
        // Null is rejected before the open check, so a null type throws NullPointerException even
        // on a destroyed encoder.
        if (signalType == null) throw new NullPointerException();
        if (!isOpen.get()) throw OpusDestroyedException.forEncoder();
        signalType.apply(nativeHandle);
        return this;
    }

    @Override
    public void destroy() {
        // getAndSet(false) lets only the first caller free the handle, even when calls run
        // concurrently; later calls do nothing.
        if (isOpen.getAndSet(false)) {
            // Qualified to reach the static native overload rather than this instance method.
            OpusEncoder.destroy(nativeHandle);
        }
    }

    public boolean isDestroyed() {
        return !isOpen.get();
    }

    @Override
    public void finalize() throws Throwable {
        // Skips cleanup when the inherited flag was never assigned.
        if (isOpen == null) {
            return;
        }
        isDestroyed();
        destroy();

        super.finalize();
    }
}
