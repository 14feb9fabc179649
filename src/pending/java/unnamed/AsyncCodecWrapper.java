/*
 * Feeds a MediaCodec from a dedicated HandlerThread. The listener callbacks post messages to a
 * Handler on that thread, and handleMessage2 makes the matching codec call there: 1 queues an
 * input buffer, 2 a secure input buffer, 3 releases a flush barrier and 4 sets parameters. A codec
 * exception raised on that thread is stored in pendingError, where the first one wins, and
 * onRelease rethrows it on the caller's thread. Each posting callback calls onRelease first.
 * handler is created only in start.
 */
package unnamed;

import android.media.MediaCodec;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

public class AsyncCodecWrapper implements RecorderListener {

    /**
     * Reusable holder that carries one input-buffer call across threads. Its cryptoInfo is created
     * once and refilled for each secure queue.
     */
    public static class QueuedBuffer {
        public int index;
        public int offset;
        public int size;
        public long presentationTimeUs;
        public final MediaCodec.CryptoInfo cryptoInfo = new MediaCodec.CryptoInfo();
        public int flags;

        public void set(int index, int offset, int size, long presentationTimeUs, int flags) {
            this.index = index;
            this.offset = offset;
            this.size = size;
            this.presentationTimeUs = presentationTimeUs;
            this.flags = flags;
        }
    }

    public Handler handler;
    public final MediaCodec codec;
    /**
     * Shared by all instances and guarded by synchronizing on the deque itself.
     */
    public static final ArrayDeque<QueuedBuffer> pool = new ArrayDeque<>();
    /**
     * Static, so secure queueing is serialized across all instances, not just within one.
     */
    public static final Object lock = new Object();
    public boolean started;
    public final HandlerThread thread;
    public final ManualResetEvent condition;
    public final AtomicReference<RuntimeException> pendingError;

    public AsyncCodecWrapper(MediaCodec codec, HandlerThread thread, ManualResetEvent condition) {
        this.codec = codec;
        this.thread = thread;
        pendingError = new AtomicReference<>();
        this.condition = condition;
    }

    public AsyncCodecWrapper(MediaCodec codec, HandlerThread thread) {
        this(codec, thread, new ManualResetEvent());
    }

    /**
     * Only the removal is synchronized. When the pool is empty, a new holder is allocated outside
     * the lock.
     */
    public static QueuedBuffer obtain() {
        synchronized (pool) {
            if  (!pool.isEmpty()) {
                return pool.removeFirst();
            }
        }
        return new QueuedBuffer();
    }

    /**
     * Copies into the holder's existing arrays where they are big enough, so pooled holders avoid
     * reallocating.
     */
    public static void copyCryptoInfo( CryptoInfoHolder info, MediaCodec.CryptoInfo androidInfo) {
        androidInfo.numSubSamples = info.subSampleCount;
        androidInfo.numBytesOfClearData = copyInts(info.clearDataSizes, androidInfo.numBytesOfClearData);
        androidInfo.numBytesOfEncryptedData = copyInts(info.encryptedDataSizes, androidInfo.numBytesOfEncryptedData);

        androidInfo.key = copyBytes(info.key, androidInfo.key);
        androidInfo.key = Preconditions3.requireNonNull(androidInfo.key);

        androidInfo.iv = copyBytes(info.iv, androidInfo.iv);
        androidInfo.iv = Preconditions3.requireNonNull(androidInfo.iv);

        androidInfo.mode = info.mode;
        androidInfo.setPattern(new MediaCodec.CryptoInfo.Pattern(info.encryptBlocks, info.skipBlocks));
    }

    /**
     * A null source leaves dest unchanged. A destination at least as long is overwritten in place;
     * otherwise a fresh copy is made. For example, a 16-byte source with an 8-byte destination
     * gives a new 16-byte array, while a 20-byte destination is reused and keeps its last 4 old
     * bytes.
     */
    public static byte[] copyBytes(byte[] src, byte[] dest) {
        if (src == null) return dest;
        boolean useArrayCopy = (dest != null) && (dest.length >= src.length);
        if (useArrayCopy) {
            System.arraycopy(src, 0, dest, 0, src.length);
            return dest;
        }
        return Arrays.copyOf(src, src.length);
    }

    /**
     * Same rule as copyBytes, applied to int arrays.
     */
    public static int[] copyInts(int[] src, int[] dest) {
        if (src == null) return dest;
        boolean useArrayCopy = (dest != null) && (dest.length >= src.length);
        if (useArrayCopy) {
            System.arraycopy(src, 0, dest, 0, src.length);
            return dest;
        }
        return Arrays.copyOf(src, src.length);
    }

    public static void recycle(QueuedBuffer buffer) {
        synchronized (pool) {
            pool.add(buffer);
        }
    }

    public final void doQueueInputBuffer(int index, int offset, int size, long presentationTimeUs, int flags) {
        try {
            codec.queueInputBuffer(index, offset, size, presentationTimeUs, flags);
        } catch (RuntimeException ex) {
            // compareAndSet keeps only the first failure until onRelease collects it. Later
            // failures are dropped.
            pendingError.compareAndSet(null, ex);
        }
    }

    public final void doQueueSecureInputBuffer(int index, int offset, MediaCodec.CryptoInfo info, long presentationTimeUs, int flags) {
        try {
            synchronized (lock) {
                codec.queueSecureInputBuffer(index, offset, info, presentationTimeUs, flags);
            }
        } catch (RuntimeException ex) {
            pendingError.compareAndSet(null, ex);
        }
    }

    public final void flushAndBlock() throws InterruptedException {
        // The event is consumed before posting and waited on after, so the caller blocks until the
        // handler thread reaches message 3 and calls set().
        condition.consume();

        Preconditions3.requireNonNull(handler).obtainMessage(3).sendToTarget();

        condition.waitOne();
    }
    
    public final void flushSync() throws InterruptedException {
        // Removing all pending messages first drops queued but unhandled inputs and parameter
        // changes, and their holders are not returned to the pool.
        Preconditions3.requireNonNull(handler).removeCallbacksAndMessages(null);
        flushAndBlock();
    }

    public final void doSetParameters(Bundle parameters) {
        try {
            codec.setParameters(parameters);
        } catch (RuntimeException ex) {
            pendingError.compareAndSet(null, ex);
        }
    }

    public static void dispatchMessage(final AsyncCodecWrapper lm, final Message msg) {
        lm.handleMessage2(msg);
    }

    @Override
    public void onFrameEncoded(int index, int offset, CryptoInfoHolder cryptoInfo,
                               long presentationTimeUs, int flags) {
        onRelease();
        QueuedBuffer buffer = obtain();
        // Size is set to 0 because the secure path in handleMessage2 does not read it.
        buffer.set(index, offset, 0, presentationTimeUs, flags);
        AsyncCodecWrapper.copyCryptoInfo(cryptoInfo, buffer.cryptoInfo);
        Util2.checkNotNull(handler).obtainMessage(2, buffer)
                .sendToTarget();
    }

    @Override
    public void onDataAvailable(int index, int offset, int size, long presentationTimeUs,
                                int flags) {
        onRelease();
        QueuedBuffer buffer = obtain();
        buffer.set(index, offset, size, presentationTimeUs, flags);
        Util2.checkNotNull(handler).obtainMessage(1, buffer)
                .sendToTarget();
    }

    @Override
    public void onRestoreState(Bundle parameters) {
        onRelease();
        Util2.checkNotNull(handler).obtainMessage(4, parameters)
                .sendToTarget();
    }

    @Override
    public void onRelease() {
        // getAndSet clears the stored error, so each failure is thrown only once.
        RuntimeException ex = pendingError.getAndSet(null);
        if (ex != null) {
            throw ex;
        }
    }

    @Override
    public void start() {
        // The started flag makes repeated start calls do nothing, since a HandlerThread can be
        // started only once.
        if (!started) {
            thread.start();
            handler = new Handler(thread.getLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    dispatchMessage(AsyncCodecWrapper.this, msg);
                }
            };
            started = true;
        }
    }

    @Override
    public void flush() {
        if (started) {
            try {
                flushSync();
            } catch (InterruptedException ex) {
                // The interrupt flag is restored before the unchecked rethrow, so callers further
                // up still see the interruption.
                Thread.currentThread().interrupt();
                throw new IllegalStateException(ex);
            }

        }
    }

    @Override
    public void shutdown() {
        // Flushing first makes the caller wait for the barrier on the handler thread before its
        // looper is told to quit.
        if (started) {
            flush();
            thread.quit();
        }
        started = false;
    }

    public final void handleMessage2(Message msg) {
        QueuedBuffer buffer = null;
        switch (msg.what) {
            case 1:
                buffer = (QueuedBuffer) msg.obj;
                doQueueInputBuffer(buffer.index, buffer.offset, buffer.size, buffer.presentationTimeUs, buffer.flags);
                break;
            case 4:
                doSetParameters((Bundle) msg.obj);
                break;
            case 2:
                buffer = (QueuedBuffer) msg.obj;
                doQueueSecureInputBuffer(buffer.index, buffer.offset, buffer.cryptoInfo, buffer.presentationTimeUs, buffer.flags);
                break;
            case 3:
                condition.set();
                break;
            default:
                // An unknown message code is stored as an IllegalStateException carrying the code,
                // and the next onRelease throws it.
                pendingError.compareAndSet(null, new IllegalStateException(String.valueOf(msg.what)));
                break;

        }
        // Holders from messages 1 and 2 go back to the pool only after the codec call has read
        // their fields.
        if (buffer != null)
            recycle(buffer);
    }
}
