/*
 * An audio processor that drops a set number of frames from the start and end of linear PCM. Trim
 * counts from setTrimFrames take effect through a two-step handshake. onConfigure marks a
 * configuration as pending, and the next onFlush converts the counts into a skip count and a
 * held-back buffer, both in bytes. queueInput skips the start bytes, then keeps the newest
 * pendingBuffer.length bytes held back and outputs only what comes before them. At end of stream,
 * held bytes are discarded only while a configuration is pending; otherwise getOutput emits them.
 */
package unnamed;

import androidx.media3.common.audio.AudioProcessor;
import androidx.media3.common.audio.BaseAudioProcessor;

import java.nio.ByteBuffer;

public final class TrimAudioProcessor extends BaseAudioProcessor {

    /**
     * These are set through setTrimFrames. onFlush reads them only after onConfigure has marked a
     * pending configuration, and getDurationAfterProcessorApplied reads them directly.
     */
    public int trimStartFrames;
    public int trimEndFrames;

    /**
     * True from onConfigure until the next onFlush. While it is true, onQueueEndOfStream discards
     * held bytes instead of leaving them for getOutput.
     */
    public boolean pendingConfiguration;
    /**
     * Holds the count of bytes still to skip, set to trimStartFrames times bytesPerFrame.
     */
    public int remainingSkipFrames;
    /**
     * The number of valid bytes at the front of pendingBuffer.
     */
    public int bufferedByteCount;
    /**
     * Accumulates trimmed frames across flushes; only resetTrimmedFrameCount clears it.
     */
    public long trimmedFrameCount;
    public byte[] pendingBuffer;

    public TrimAudioProcessor() {
        // Starts empty, so queueInput holds nothing back until a flush after configuration sizes
        // the buffer.
        pendingBuffer = Util2.EMPTY_BYTE_ARRAY;
    }

    public void resetTrimmedFrameCount() {
        trimmedFrameCount = 0;
    }

    @Override
    public void onFlush() {
        if (pendingConfiguration) {
            pendingConfiguration = false;
            // This is the only place pendingBuffer is sized to the end trim. For example, 2 frames
            // of 16-bit stereo (4 bytes per frame) gives 8 bytes.
            pendingBuffer = new byte[trimEndFrames * inputAudioFormat.bytesPerFrame];
            remainingSkipFrames = trimStartFrames * inputAudioFormat.bytesPerFrame;
        }
        // Held bytes from before the flush are dropped on every flush, whether or not a
        // configuration is pending.
        bufferedByteCount = 0;
    }

    @Override
    public void onReset() {
        // Frees the held buffer. Until a configure and flush size it again, queueInput holds
        // nothing back.
        pendingBuffer = Util2.EMPTY_BYTE_ARRAY;
    }

    @Override
    public boolean isEnded() {
        // The processor does not report ended while held bytes remain, so getOutput can still emit
        // them.
        return super.isEnded() && bufferedByteCount == 0;
    }

    public void setTrimFrames(int trimStartFrames, int trimEndFrames) {
        this.trimStartFrames = trimStartFrames;
        this.trimEndFrames = trimEndFrames;
    }

    /**
     * Returns the number of frames of input audio that have been trimmed.
     */
    public long getTrimmedFrameCount() {
        return trimmedFrameCount;
    }

    @Override
    public ByteBuffer getOutput() {
        // Once input has ended, held bytes that onQueueEndOfStream did not discard are emitted as
        // one final buffer.
        if (super.isEnded() && bufferedByteCount > 0) {
            replaceOutputBuffer(bufferedByteCount).put(pendingBuffer, 0, bufferedByteCount).flip();
            bufferedByteCount = 0;
        }
        return super.getOutput();
    }

    @Override
    public AudioProcessor.AudioFormat onConfigure(AudioProcessor.AudioFormat inputAudioFormat)
            throws AudioProcessor.UnhandledAudioFormatException {
        if (!Util2.isLinearPcm(inputAudioFormat.encoding))
            throw new AudioProcessor.UnhandledAudioFormatException(inputAudioFormat);

        pendingConfiguration = true;
        // Returning NOT_SET when both trims are 0 makes the processor inactive, so audio bypasses
        // it.
        return (trimStartFrames != 0 || trimEndFrames != 0)
                ? inputAudioFormat
                : AudioProcessor.AudioFormat.NOT_SET;
    }

    @Override
    public void queueInput(ByteBuffer inputBuffer) {
        int position = inputBuffer.position();
        int limit = inputBuffer.limit();
        int length = limit - position;
        if (length == 0)
            return;

        // Skip the bytes still to be trimmed from the start.
        int trimBytes = Math.min(length, remainingSkipFrames);
        // Skipped bytes count toward trimmedFrameCount in whole frames.
        trimmedFrameCount += trimBytes / inputAudioFormat.bytesPerFrame;
        remainingSkipFrames -= trimBytes;
        inputBuffer.position(position + trimBytes);
        // If the skip is not finished, the whole input was consumed by it and nothing is output.
        if (remainingSkipFrames > 0)
            return;

        // Output buffered bytes and input that no longer has to be held back for the end trim.
        int remaining = length - trimBytes;
        // The output size is everything held plus the new input, minus what must stay held. For
        // example, 8 held bytes with an 8-byte end trim plus 4 new bytes gives 4 bytes, all taken
        // from the oldest held bytes.
        int newBufferSize = bufferedByteCount + remaining - pendingBuffer.length;
        ByteBuffer output = replaceOutputBuffer(newBufferSize);
        // Held bytes are older, so they go out before any new input.
        int pendingOutputBytes = Util2.constrainValue(newBufferSize, 0, bufferedByteCount);
        output.put(pendingBuffer, 0, pendingOutputBytes);
        // With 0 held bytes and 20 new bytes against an 8-byte buffer, this takes 12 bytes of
        // input, and the last 8 become held.
        int inputOutputBytes = Util2.constrainValue(newBufferSize - pendingOutputBytes, 0, remaining);
        // Narrowing the limit makes put copy only that prefix; the original limit is restored
        // right after.
        inputBuffer.limit(inputBuffer.position() + inputOutputBytes);

        // The rest of the input stays buffered for trimming at the end.
        output.put(inputBuffer);
        inputBuffer.limit(limit);
        remaining -= inputOutputBytes;
        bufferedByteCount -= pendingOutputBytes;
        // Shifts the still-held bytes to the front so the new bytes are appended after them.
        System.arraycopy(pendingBuffer, pendingOutputBytes, pendingBuffer, 0, bufferedByteCount);
        inputBuffer.get(pendingBuffer, bufferedByteCount, remaining);
        bufferedByteCount += remaining;
        output.flip();
    }

    @Override
    public void onQueueEndOfStream() {
        if (pendingConfiguration) {
            if (bufferedByteCount > 0) {
                // Frames discarded this way are added to trimmedFrameCount.
                trimmedFrameCount += bufferedByteCount / inputAudioFormat.bytesPerFrame;
            }
            bufferedByteCount = 0;
        }
    }

    @Override
    public long getDurationAfterProcessorApplied(long inputDurationUs) {
        long framesDurationUs =
                Util2.sampleCountToDurationUs(trimStartFrames + trimEndFrames, inputAudioFormat.sampleRate);
        // Clamped at 0, so trims longer than the input give 0 rather than a negative duration.
        return Math.max(0, inputDurationUs - framesDurationUs);
    }
}
