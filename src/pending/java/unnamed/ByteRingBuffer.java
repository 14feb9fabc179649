/*
 * Preallocates a fixed set of byte blocks, lets a caller step through them with advance and
 * currentBlock, and builds a snapshot in which each block is repeated over several rows in
 * reversed order.
 */
package unnamed;

public final class ByteRingBuffer {
    public final ByteBlock[] blocks;
    public final int blockStride;
    public final int blockCount;
    public int currentIndex;

    public ByteRingBuffer(final int blockCount, final int stride) {
        this.blocks = new ByteBlock[blockCount];
        for (int i = 0, n = this.blocks.length; i < n; i++) {
            // Each block is built with (stride + 4) * 17 + 1, for example 239 for stride 10, while
            // blockStride keeps stride * 17, which is 170 for the same stride.
            this.blocks[i] = new ByteBlock((stride + 4) * 17 + 1);
        }
        this.blockStride = stride * 17;
        this.blockCount = blockCount;
        // Starts before the first block, so advance must run before currentBlock, which indexes
        // the array directly and needs 0 <= currentIndex < blockCount.
        this.currentIndex = -1;
    }

    public void advance() {
        currentIndex++;
    }

    public ByteBlock currentBlock() {
        return blocks[currentIndex];
    }

    // Each block fills rowRepeat output rows; rows are written bottom-up.
    public byte[][] snapshot(final int rows, final int rowRepeat) {
        byte[][] snapshot = new byte[blockCount * rowRepeat][blockStride * rows];
        for (int i = 0, n = blockCount * rowRepeat; i < n; i++) {
            // Example: 2 blocks with rowRepeat 3 give 6 rows; block 0 fills rows 5, 4 and 3 and
            // block 1 fills rows 2, 1 and 0, each from its own copyRows call, which replaces the
            // row allocated above.
            snapshot[n - i - 1] = blocks[i / rowRepeat].copyRows(rows);
        }
        return snapshot;
    }
}
