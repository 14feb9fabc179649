/*
 * Serves one chunk of timed messages as a media3 SampleStream. eventTimesUs holds the chunk's
 * sample times and currentIndex the next sample to read; each read serializes the message at that
 * index into the buffer. reset swaps in a new chunk while keeping the read position. A seek past
 * the end of the last chunk is kept in pendingSeekPositionUs so the next reset applies it again.
 * The value -9223372036854775807 marks "no pending seek" and "no position".
 */
package unnamed;

import androidx.media3.decoder.DecoderInputBuffer;

import java.io.IOException;
import androidx.media3.exoplayer.source.SampleStream;
import androidx.media3.exoplayer.FormatHolder;

public final class SingleSampleStream implements SampleStream {

    public int currentIndex;
    public final androidx.media3.common.Format format;

    public long pendingSeekPositionUs;

    public long[] eventTimesUs;
    public boolean isLastChunk;
    public boolean formatSent;

    public MapFileDescriptor metadataChunk;

    public final MessageSerializer allocator;

    public SingleSampleStream(
            MapFileDescriptor metadataChunk,
            androidx.media3.common.Format format,
            boolean isLastChunk) {
        this.format = format;
        this.metadataChunk = metadataChunk;
        this.allocator = new MessageSerializer();
        // This is set before reset so reset does not take the default 0 as a pending seek and call
        // seekTo(0).
        this.pendingSeekPositionUs = -9223372036854775807L;
        this.eventTimesUs = metadataChunk.offsets;
        reset(metadataChunk, isLastChunk);
    }

    public void reset(MapFileDescriptor metadataChunk, boolean isLastChunk) {
        // The time is read from the old times before they are replaced; an index of 0 means
        // nothing has been read yet.
        long lastReadPositionUs =
                currentIndex == 0 ? -9223372036854775807L : eventTimesUs[currentIndex - 1];
        this.isLastChunk = isLastChunk;
        this.metadataChunk = metadataChunk;
        eventTimesUs = metadataChunk.offsets;
        if (pendingSeekPositionUs != -9223372036854775807L) {
            seekTo(pendingSeekPositionUs);
        } else if (lastReadPositionUs != -9223372036854775807L) {
            currentIndex = MediaUtils.binarySearchFloor(eventTimesUs, lastReadPositionUs, false, false);
        }
    }

    @Override
    public void maybeThrowError() throws IOException {
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public int skipData(long positionUs) {
        // Math.max keeps a skip from moving backwards; for example, index 2 and a floor result of
        // 5 skip 3 samples.
        int newIndex = Math.max(currentIndex, MediaUtils.binarySearchFloor(eventTimesUs, positionUs, true, false));
        int skipped = newIndex - currentIndex;
        currentIndex = newIndex;
        return skipped;
    }

    @Override
    public int readData(FormatHolder formatHolder, DecoderInputBuffer decoderInputBuffer, int readFlags) {
        int readIndex = currentIndex;
        boolean endOfStream = readIndex == eventTimesUs.length;


        // Running out of a non-final chunk is signalled through const__2(4), not by a format or
        // nothing-read result.
        if (endOfStream && !isLastChunk) {
            decoderInputBuffer.const__2(4);
            return -4;
        }
        // The format is sent first, and again whenever readFlags bit 2 asks for it.
        if ((readFlags & 2) == 0 && formatSent) {
            if (endOfStream) {
                return -3;
            }

            // Bit 1 keeps the read position, bit 4 leaves the sample bytes out.
            if ((readFlags & 1) == 0) {
                currentIndex = readIndex + 1;
            }
            if ((readFlags & 4) == 0) {
                byte[] serialized = allocator.serialize(metadataChunk.messages[readIndex]);
                decoderInputBuffer.zxl(serialized.length);
                decoderInputBuffer.SDb.put(serialized);
            }
            decoderInputBuffer.bep = eventTimesUs[readIndex];
            decoderInputBuffer.const__2(1);
            return -4;
        }

        formatHolder.format = this.format;
        this.formatSent = true;
        return -5;
    }

    public String getChunkId() {
        return metadataChunk.getKey();
    }

    public void seekTo(long positionUs) {
        currentIndex = MediaUtils.binarySearchFloor(eventTimesUs, positionUs, true, false);

        // Only a seek beyond the last time of the final chunk is kept for a later reset; any other
        // seek clears the pending position.
        pendingSeekPositionUs = (isLastChunk && currentIndex == eventTimesUs.length) ? positionUs : -9223372036854775807L;
    }
}
