/*
 * Forwards recorder callbacks to a MediaCodec: plain and encrypted input buffers are queued with
 * their offset, size, timestamp and flags, and a restored Bundle is applied as codec parameters.
 * flush, onRelease, shutdown and start do nothing, so the codec's lifecycle stays with whoever
 * created it.
 */
package unnamed;

import android.media.MediaCodec;
import android.os.Bundle;

public class CodecInputQueue implements RecorderListener {

    public final MediaCodec mCodec;

    public CodecInputQueue(MediaCodec codec) {
        mCodec = codec;
    }

    @Override
    public void flush() {
    }

    @Override
    public void onDataAvailable(int index, int offset, int size, long presentationTimeUs, int flags) {
        mCodec.queueInputBuffer(index, offset, size, presentationTimeUs, flags);
    }

    @Override
    public void onFrameEncoded(int index, int offset, CryptoInfoHolder info, long presentationTimeUs, int flags) {
        mCodec.queueSecureInputBuffer(index, offset, info.getCryptoInfo(), presentationTimeUs, flags);
    }

    @Override
    public void onRestoreState(Bundle state) {
        mCodec.setParameters(state);
    }

    @Override
    public void onRelease() {
    }

    @Override
    public void shutdown() {
    }

    @Override
    public void start() {
    }

}
