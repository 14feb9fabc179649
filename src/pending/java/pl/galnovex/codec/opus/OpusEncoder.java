package pl.galnovex.codec.opus;

import unnamed.AudioEncoder;
import unnamed.CodecErrors;
import unnamed.CodecException;

public class OpusEncoder extends OpusJni implements AudioEncoder {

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
        super(create(sampleRate, channels, applicationType.getValue()));
    }

    @Override
    public int encodeFrame(byte[] pcm, int pcmOffset, int pcmLength, byte[] encoded, int encodedOffset, int maxSizeInByte) throws CodecException {
        if (!alive.get()) throw CodecErrors.destroyedError();
        return encode(handle, pcm, pcmOffset, pcmLength, encoded, encodedOffset, maxSizeInByte);
    }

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
        if (signalType == null) throw new NullPointerException();
        if (!alive.get()) throw CodecErrors.destroyedError();
        signalType.apply(handle);
        return this;
    }

    @Override
    public void destroy() {
        if (alive.getAndSet(false)) {
            OpusEncoder.destroy(handle);
        }
    }

    public boolean isDestroyed() {
        return !alive.get();
    }

    @Override
    public void finalize() throws Throwable {
        if (alive == null) {
            return;
        }
        isDestroyed();
        destroy();

        super.finalize();
    }
}
