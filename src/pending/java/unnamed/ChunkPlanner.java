/*
 * Splits runs of fixed-size source elements into chunks of at most 8192 bytes. Each chunk gets its
 * source byte start and length, plus the offset its elements take when all are packed contiguously
 * at targetElementSize each. A first pass counts the chunks so the arrays can be sized exactly,
 * and a second pass fills them. The plan also holds the largest chunk length, the total target
 * size and the total source bytes.
 */
package unnamed;

public final class ChunkPlanner {
    public static ChunkPlanner.ChunkPlan buildChunks(int sourceElementSize, long[] sourceOffsets, int[] sourceCounts, long targetElementSize) {
        // each chunk carries at most 8192 bytes of source elements
        int maxChunkElements = 8192 / sourceElementSize;
        int sourceIndex = 0;
        int totalChunks = 0;
        for (int sourceCount : sourceCounts) {
            totalChunks += Util2.divideRoundUp(sourceCount, maxChunkElements);
        }

        long[] starts = new long[totalChunks];
        int[] sizes = new int[totalChunks];
        long[] chunkOffsets = new long[totalChunks];
        int[] chunkCounts = new int[totalChunks];
        int elementsSoFar = 0;
        int totalChunkPayloadLength = 0;
        int chunkIndex = 0;
        int maxChunkPayloadLength = 0;

        for (; sourceIndex < sourceCounts.length; sourceIndex++) {
            int chunkSourceCount = sourceCounts[sourceIndex];
            long chunkStart = sourceOffsets[sourceIndex];
            // Example with size 12: a run of 1000 elements at offset 100 gives chunks of 682 and
            // 318 elements, lengths 8184 and 3816, starting at 100 and 8284.
            while (chunkSourceCount > 0) {
                int chunkCount = Math.min(maxChunkElements, chunkSourceCount);
                starts[chunkIndex] = chunkStart;
                int chunkLength = sourceElementSize * chunkCount;
                sizes[chunkIndex] = chunkLength;
                totalChunkPayloadLength += chunkLength;
                maxChunkPayloadLength = Math.max(maxChunkPayloadLength, chunkLength);
                // elementsSoFar counts elements from all earlier runs, so target offsets stay
                // contiguous even when source runs have gaps; the product is computed as long.
                chunkOffsets[chunkIndex] = elementsSoFar * targetElementSize;
                chunkCounts[chunkIndex] = 1;
                chunkStart += (long) sizes[chunkIndex];
                elementsSoFar += chunkCount;
                chunkSourceCount -= chunkCount;
                chunkIndex++;
            }
        }

        // The totalCount field receives the target byte size, targetElementSize times all
        // elements, and totalLength receives the summed source bytes.
        return new ChunkPlanner.ChunkPlan(starts, sizes, maxChunkPayloadLength, chunkOffsets, chunkCounts,
                targetElementSize * elementsSoFar, totalChunkPayloadLength);
    }

    public static final class ChunkPlan {
        public final long[] starts;
        public final int[] sizes;
        public final int maxChunkSize;
        public final long[] chunkOffsets;
        public final int[] chunkCounts;
        public final long totalCount;
        public final long totalLength;

        public ChunkPlan(long[] starts, int[] sizes, int maxChunkSize, long[] chunkOffsets, int[] chunkCounts, long totalCount, long totalLength) {
            this.starts = starts;
            this.sizes = sizes;
            this.maxChunkSize = maxChunkSize;
            this.chunkOffsets = chunkOffsets;
            this.chunkCounts = chunkCounts;
            this.totalCount = totalCount;
            this.totalLength = totalLength;
        }
    }
}
