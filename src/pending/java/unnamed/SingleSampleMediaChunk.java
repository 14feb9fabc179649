/*
 * Base for a media chunk that adds a chunk index and leaves it to subclasses to report whether
 * loading has finished.
 */
package unnamed;

import androidx.media3.datasource.DataSpec;

public abstract class SingleSampleMediaChunk extends BaseMediaChunk {
    public final long chunkIndex;

    public SingleSampleMediaChunk(
            HttpStream dataSource,
            DataSpec dataSpec,
            androidx.media3.common.Format format,
            int trackSelectionReason,
            Object trackSelectionData,
            long startTimeUs,
            long endTimeUs,
            long chunkIndex) {
        super(dataSource, dataSpec, 1, format, trackSelectionReason, trackSelectionData, startTimeUs, endTimeUs);
        // A null format is rejected here, after it has already been handed to the superclass.
        Preconditions3.requireNonNull(format);
        this.chunkIndex = chunkIndex;
    }

    public abstract boolean isLoaded();

    public long getNextChunkIndex() {
        // -1 means no index and stays -1; otherwise the next chunk follows directly, so index 4
        // gives 5.
        return this.chunkIndex != -1L ? this.chunkIndex + 1L : -1L;
    }
}
