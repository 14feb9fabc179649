/*
 * Runs decoding on its own thread, with fixed pools of input and output buffers shared with the
 * calling thread under one lock. The caller takes an empty input buffer, fills it and queues it
 * back. The decode thread waits until an input is queued and an output is free, then decodes
 * outside the lock and either queues the output or drops it. The caller then dequeues outputs in
 * order and returns them with releaseOutputBuffer. flush and release cut this cycle short, and a
 * decode error is kept and rethrown to the caller.
 */
package unnamed;

import androidx.media3.common.C;
import androidx.media3.decoder.DecoderException;
import androidx.media3.decoder.DecoderInputBuffer;

import java.util.ArrayDeque;

// Decoder (SimpleDecoder)
public abstract class BufferedDecoder<I extends DecoderInputBuffer, O extends ResettableState2,
                                                E extends DecoderException> implements Decoder2<I, O, E> {

    public final Thread decodeThread;
    /**
     * Guards every field below that both threads touch; wait and notify on it also pass work
     * between them.
     */
    public final Object lock = new Object();
    /**
     * Used as a stack: entries below availableInputBufferCount are free, and the top one is handed
     * out next.
     */
    public final I[] availableInputBuffers;
    public final O[] availableOutputBuffers;
    /**
     * At most one input buffer is out with the caller at a time; queueInputBuffer accepts only
     * this one.
     */
    public I dequeuedInputBuffer;

    /**
     * TIME_UNSET means no threshold, so every decoded buffer is kept.
     */
    public long outputStartTimeUs = C.TIME_UNSET;

    /**
     * Written by the decode thread, rethrown by maybeThrowException on the caller's next call;
     * nothing shown here clears it.
     */
    public E decodeException;
    /**
     * Set by flush and consumed by the decode thread, which passes it to decode as reset.
     */
    public boolean flushing;
    public boolean released;
    public int availableInputBufferCount;
    public int availableOutputBufferCount;

    public final ArrayDeque<I> queuedInputBuffers;
    public final ArrayDeque<O> queuedOutputBuffers;
    /**
     * Counts outputs dropped since the last delivered one; the count goes into that buffer's
     * retryCount.
     */
    public int skippedOutputBufferCount;

    public BufferedDecoder(I[] inputBuffers, O[] outputBuffers) {
        this.queuedInputBuffers = new ArrayDeque<>();
        this.queuedOutputBuffers = new ArrayDeque<>();
        this.availableInputBuffers=inputBuffers;
        this.availableInputBufferCount = inputBuffers.length;

        // Fills the supplied arrays in place, so every slot starts free.
        for (int i = 0; i < this.availableInputBufferCount; i++) {
            this.availableInputBuffers[i] = createInputBuffer();
        }

        this.availableOutputBuffers=outputBuffers;
        this.availableOutputBufferCount = outputBuffers.length;

        for (int i2 = 0; i2 < this.availableOutputBufferCount; i2++) {
            this.availableOutputBuffers[i2] = createAvailableOutputBuffer();
        }

        // The decode thread starts at the end of construction and runs until release or a decode
        // error.
        Thread thread = new Thread("ExoPlayer:SimpleDecoder") {
            @Override
            public void run() {
                BufferedDecoder.this.decodeLoop();
            }
        };
        this.decodeThread = thread;
        thread.start();
    }

    /**
     * Must run while holding lock, since Object.notify needs the monitor; it wakes the decoder
     * only when there is work it can do.
     */
    public final void notifyDecodeThread() {
        if (canDecode()) {
            this.lock.notify();
        }
    }

    @Override
    public final void queueInputBuffer(I inputBuffer) throws E{
        synchronized (this.lock) {
            maybeThrowException();
            // Rejects any buffer other than the one last returned by dequeueInputBuffer.
            Assertions.checkArgument(inputBuffer == this.dequeuedInputBuffer);
            this.queuedInputBuffers.addLast(inputBuffer);
            notifyDecodeThread();
            // Cleared so that dequeueInputBuffer's check lets the next buffer out.
            this.dequeuedInputBuffer = null;
        }
    }

    @Override
    public final I dequeueInputBuffer() throws E {
        synchronized (this.lock) {
            maybeThrowException();
            // The previous input must be queued before another is taken.
            Assertions.checkState(this.dequeuedInputBuffer == null);
            int count = this.availableInputBufferCount;
            I inputBuffer = null;
            // With an empty pool this returns null and records no buffer as out. For example, with
            // count 3 it returns slot 2 and leaves count 2.
            if (count != 0) {
                I[] inputBuffers = this.availableInputBuffers;
                int newCount = count - 1;
                this.availableInputBufferCount = newCount;
                inputBuffer = inputBuffers[newCount];
            }
            this.dequeuedInputBuffer = inputBuffer;
            return inputBuffer;
        }
    }


    @Override
    public final O dequeueOutputBuffer() throws E {
        synchronized (this.lock) {
            maybeThrowException();
            // Returns null when nothing is ready; otherwise outputs come out in the order they
            // were decoded.
            if (this.queuedOutputBuffers.isEmpty()) {
                return null;
            }
            return (O) this.queuedOutputBuffers.removeFirst();
        }
    }

    public void releaseOutputBuffer(O outputBuffer) {
        synchronized (this.lock) {
            recycleOutputBuffer(outputBuffer);
            // A returned output may be the only free slot the decoder was waiting for.
            notifyDecodeThread();
        }
    }

    /**
     * Takes no lock itself; callers must hold lock. Clears the flags, then pushes the buffer back
     * onto the free stack.
     */
    public final void recycleOutputBuffer(O outputBuffer) {
        outputBuffer.clearFlags();
        ResettableState2[] outputBuffers = this.availableOutputBuffers;
        O o = outputBuffer;
        int count = this.availableOutputBufferCount;
        this.availableOutputBufferCount = count + 1;
        outputBuffers[count] = o;
    }

    /**
     * Takes no lock itself; callers must hold lock. Clears the buffer, then pushes it back onto
     * the free stack.
     */
    public final void recycleInputBuffer(I inputBuffer) {
        inputBuffer.clear();
        DecoderInputBuffer[] decoderInputBufferArr = this.availableInputBuffers;
        I i = inputBuffer;
        int count = this.availableInputBufferCount;
        this.availableInputBufferCount = count + 1;
        decoderInputBufferArr[count] = i;
    }

    /**
     * Callers hold lock, so the read sees the decode thread's write.
     */
    public final void maybeThrowException() throws E {
        E e = this.decodeException;
        if (e != null) {
            throw e;
        }
    }

    @Override
    public final void setOutputStartTimeUs(long outputStartTimeUs) {
        synchronized (this.lock) {
            // Allowed only when every input buffer is back in the pool or a flush is pending.
            Assertions.checkState(this.availableInputBufferCount == this.availableInputBuffers.length || this.flushing);
            this.outputStartTimeUs = outputStartTimeUs;
        }
    }

    @Override
    public final void flush() {
        synchronized (this.lock) {
            this.flushing = true;
            this.skippedOutputBufferCount = 0;
            // An input the caller took but never queued goes back to the pool.
            I decoderInputBuffer = this.dequeuedInputBuffer;
            if (decoderInputBuffer != null) {
                recycleInputBuffer(decoderInputBuffer);
                this.dequeuedInputBuffer = null;
            }
            while (!this.queuedInputBuffers.isEmpty()) {
                recycleInputBuffer(this.queuedInputBuffers.removeFirst());
            }
            // Queued outputs are removed and reset; a buffer still being decoded is dropped later,
            // because flushing is true.
            while (!this.queuedOutputBuffers.isEmpty()) {
                ((ResettableState2) this.queuedOutputBuffers.removeFirst()).onReset();
            }
        }
    }

    @Override
    public void release() {
        synchronized (this.lock) {
            this.released = true;
            // Wakes the decode thread even if it has no work, so that it sees released and exits.
            this.lock.notify();
        }
        try {
            this.decodeThread.join();
        } catch (InterruptedException e) {
            // Restores the interrupt flag instead of waiting again.
            Thread.currentThread().interrupt();
        }
    }

    public final void setBufferSize(int i) {
        // Only while every input buffer is free, so none is resized while in use.
        Assertions.checkState(this.availableInputBufferCount == this.availableInputBuffers.length);
        for (DecoderInputBuffer inputBuffer : this.availableInputBuffers) {
            inputBuffer.ensureSpaceForWrite(i);
        }
    }


    public final boolean decodeBuffer() throws InterruptedException {
        I decoderInputBuffer;
        O decoderOutputBuffer;
        boolean wasFlushing;
        E createUnexpectedDecodeException;
        synchronized (this.lock) {
            // Loops so that a spurious wakeup or a notify without work goes back to waiting.
            while (!this.released && !canDecode()) {
                this.lock.wait();
            }
            if (this.released) {
                return false;
            }
            // canDecode guaranteed both an input and a free output, so neither call can underflow.
            decoderInputBuffer = this.queuedInputBuffers.removeFirst();
            decoderOutputBuffer = this.availableOutputBuffers[--this.availableOutputBufferCount];
            // Reading and clearing the flag together means only the first buffer after a flush is
            // decoded with reset true.
            wasFlushing = this.flushing;
            this.flushing = false;
        }
        // End of stream adds flag 4 to the output and skips decode.
        if (decoderInputBuffer.isEndOfStream()) {
            decoderOutputBuffer.addFlags(4);
        } else {
            decoderOutputBuffer.timestamp = decoderInputBuffer.timeUs;
            if (decoderInputBuffer.isFirstSample()) {
                decoderOutputBuffer.addFlags(C.BUFFER_FLAG_FIRST_SAMPLE);
            }
            // Buffers before the start time are still decoded but marked closed, so they are
            // dropped below.
            if (!isAtLeastOutputStartTime(decoderInputBuffer.timeUs)) {
                decoderOutputBuffer.closed = true;
            }
            // Runs without lock, so the caller can queue and dequeue while decoding runs.
            try {
                createUnexpectedDecodeException = decode(decoderInputBuffer, decoderOutputBuffer, wasFlushing);
            } catch (RuntimeException e) {
                // Runtime exceptions and out-of-memory errors become the subclass's exception
                // type, so maybeThrowException has one type to rethrow.
                createUnexpectedDecodeException = createUnexpectedDecodeException(e);
            } catch (OutOfMemoryError error) {
                createUnexpectedDecodeException = createUnexpectedDecodeException(error);
            }
            if (createUnexpectedDecodeException != null) {
                synchronized (this.lock) {
                    this.decodeException = createUnexpectedDecodeException;
                }
                // Returning false ends decodeLoop, so the decode thread stops after the first
                // error.
                return false;
            }
        }
        synchronized (this.lock) {
            // A flush that arrived during decode makes this output stale, so it is reset and not
            // queued.
            if (this.flushing) {
                decoderOutputBuffer.onReset();
            } else if (decoderOutputBuffer.closed) {
                this.skippedOutputBufferCount++;
                decoderOutputBuffer.onReset();
            } else {
                // Example: two closed outputs followed by a kept one give the kept one retryCount
                // 2, and the count goes back to 0.
                decoderOutputBuffer.retryCount = this.skippedOutputBufferCount;
                this.skippedOutputBufferCount = 0;
                this.queuedOutputBuffers.addLast(decoderOutputBuffer);
            }
            recycleInputBuffer(decoderInputBuffer);
        }
        return true;
    }

    public final void decodeLoop () {
        try {
            // All work happens in decodeBuffer; the loop ends when it returns false.
            do {

            } while (decodeBuffer());
        } catch (InterruptedException exception) {
            // wait in decodeBuffer is interrupted only from outside; the interruption is rethrown
            // unchecked and ends the thread.
            throw new IllegalStateException(exception);
        }
    }
    /**
     * Reads shared state without locking, so callers must hold lock.
     */
    public final boolean canDecode() {
        return !this.queuedInputBuffers.isEmpty() && this.availableOutputBufferCount > 0;
    }

    public final boolean isAtLeastOutputStartTime(long timeUs) {
        boolean result = true;
        synchronized (this.lock) {
            long startTimeUs = this.outputStartTimeUs;
            // Example: with start 1000, timeUs 999 gives false and 1000 gives true; TIME_UNSET
            // gives true for any value.
            if (!(startTimeUs == C.TIME_UNSET || timeUs >= startTimeUs)) {
                result = false;
            }
        }
        return result;
    }

    public abstract I createInputBuffer();
    public abstract O createAvailableOutputBuffer();
    public abstract E createUnexpectedDecodeException(Throwable th);
    /**
     * Returns null on success or an exception to record; reset is true for the first buffer after
     * a flush.
     */
    public abstract E decode(I inputBuffer, O outputBuffer, boolean reset);

}
