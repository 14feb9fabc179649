/*
 * Chunk that loads a whole resource as one sample for a single track. load declares the given
 * format on that track's output, streams everything from the current position into it, and writes
 * the metadata of one sample at the chunk's end time. position counts the bytes read so that a
 * repeated load resumes from that point, and loaded becomes true only after a complete pass.
 */
package unnamed;

import java.io.IOException;

import androidx.media3.common.Format;
import androidx.media3.datasource.DataSpec;

@Deprecated
public final class ProgressiveLoader extends TrackChunk {
    public final Format format;
    public boolean loaded;
    public long position;
    public final int trackIndex;

    @Override
    public void cancelLoad() {
    }

    public ProgressiveLoader(HttpStream httpStream, DataSpec dataSpec, Format trackFormat, int selectionReason, Object selectionData, long startTimeUs, long endTimeUs, long chunkIndex, int trackIndex, Format format) {
        // Both clipping timestamps are Long.MIN_VALUE + 1, Media3's C.TIME_UNSET marker.
        super(httpStream, dataSpec, trackFormat, selectionReason, selectionData, startTimeUs, endTimeUs, -9223372036854775807L, -9223372036854775807L, chunkIndex);
        this.trackIndex = trackIndex;
        this.format = format;
    }

    @Override
    public boolean isLoaded() {
        return this.loaded;
    }

    @Override
    public void load() throws IOException {
        ChunkOutputGroup chunkOutputGroup = getSource();
        chunkOutputGroup.seekToPosition(0L);
        Decoder3 trackOutput = chunkOutputGroup.getTrackOutput(0, this.trackIndex);
        trackOutput.format(this.format);
        try {
            int read;
            DataSpec subrange = this.dataSpec.subrange(this.position);
            long open = this.statsDataSource.open(subrange);
            // A known length from open is measured from the subrange start, so position is added
            // to give an absolute end; for example, position 1000 and length 500 give 1500, while
            // -1 for an unknown length is kept.
            if (open != -1) {
                open += this.position;
            }
            DefaultExtractorInput defaultExtractorInput = new DefaultExtractorInput(this.statsDataSource, this.position, open);
            // Read the whole remaining input as one sample.
            for (read = 0; read != -1; read = trackOutput.sampleData(defaultExtractorInput, Integer.MAX_VALUE, true)) {
                // The first pass adds the initial 0, and each later pass adds the bytes written by
                // the previous sampleData call.
                this.position += (long) read;
            }
            // The sample size is the total byte count cast to int, and flag 1 marks the sample as
            // a key frame.
            trackOutput.sampleMetadata(this.endTimeUs, 1, (int) this.position, 0, null);
        } finally {
            // The source is closed even when reading throws; in that case loaded stays false and
            // the saved position lets a retry continue.
            IoUtils2.closeQuietly(this.statsDataSource);
        }
        this.loaded = true;
    }
}
