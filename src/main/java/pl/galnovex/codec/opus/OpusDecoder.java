/*
 * Wraps a native Opus decoder behind a handle: the constructor has the native side create the
 * decoder and hands the handle to OpusJni. decodeFrame checks the shared open flag and then
 * forwards both buffers to native decode with forward error correction off. destroy frees the
 * handle at most once, and finalize calls it as a last resort.
 */
package pl.galnovex.codec.opus;

import pl.galnovex.codec.exception.CodecException;
import pl.galnovex.codec.opus.exception.OpusDestroyedException;

import unnamed.AudioDecoder;

public class OpusDecoder extends OpusJni implements AudioDecoder {

    public OpusDecoder(int sampleRate, int channels) throws CodecException {
        super(create(sampleRate, channels));
    }

    private static native long create(int sampleRate, int channels) throws CodecException;

    private static native int decode(long handle, byte[] input, int inOffset, int inLen,
                                     byte[] output, int outOffset, int outLen,
                                     boolean fec) throws CodecException;

    private static native void destroy(long handle);

    @Override
    public int decodeFrame(byte[] input, int inOffset, int inLen,
                           byte[] output, int outOffset, int outLen) throws CodecException {
        // isOpen is cleared by destroy, so a call after destroy throws instead of passing a freed
        // handle to native code.
        if (!isOpen.get()) {
            throw OpusDestroyedException.forDecoder();
        }
        return decode(nativeHandle, input, inOffset, inLen, output, outOffset, outLen, false);
    }

    @Override
    public void destroy() {
        // getAndSet lets only the first caller reach the native destroy, even when destroy and
        // finalize run on different threads.
        if (isOpen.getAndSet(false)) {
            destroy(nativeHandle);
        }
    }

    @Override
    public void finalize() throws Throwable {
        // Fields may be unset if construction did not complete.
        if (isOpen == null) return;

        destroy();
        super.finalize();
    }
}
