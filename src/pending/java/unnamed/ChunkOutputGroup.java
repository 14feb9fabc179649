/*
 * Routes extractor track requests to SampleQueue outputs and applies bulk operations to all queues
 * at once. The two arrays pair by index: trackTypes[i] names the track type that outputs[i]
 * serves.
 */
package unnamed;

public final class ChunkOutputGroup implements MediaChunkExtractor.OutputProvider {
    public final androidx.media3.exoplayer.source.SampleQueue[] outputs;
    public final int[] trackTypes;

    public ChunkOutputGroup(int[] trackTypes, androidx.media3.exoplayer.source.SampleQueue[] outputs) {
        this.trackTypes = trackTypes;
        this.outputs = outputs;
    }

    public int[] getStreamIndices() {
        // The result holds one write index per queue, in array order.
        int[] indices = new int[this.outputs.length];
        int i = 0;
        while (true) {
            androidx.media3.exoplayer.source.SampleQueue[] outputs = this.outputs;

            if (i < outputs.length) {
                indices[i] = outputs[i].getWriteIndex();
                i++;
            } else {
                return indices;
            }
        }
    }

    public void seekToPosition(long positionUs) {
        for (androidx.media3.exoplayer.source.SampleQueue output : this.outputs) {
            // The same offset, in microseconds, is applied to every queue.
            output.setSampleOffsetUs(positionUs);
        }
    }

    @Override // unnamed.MediaChunkExtractor.OutputProvider
    public Decoder3 getTrackOutput(int id, int type) {
        // The first match wins, so with types {1, 2, 1} a request for type 1 always gets
        // outputs[0].
        for (int index = 0; index < this.trackTypes.length; index++) {
            if (type == this.trackTypes[index]) {
                return this.outputs[index];
            }
        }
        // An unmatched type is logged and handed a new StreamDataReader instead of a queue.
        Logger2.error("BaseMediaChunkOutput", "Unmatched track of type: " + type);
        return new StreamDataReader();
    }

}
