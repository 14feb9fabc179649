/*
 * Maps between playback time and byte position using a 100-entry table whose values run up to 256.
 * create returns null when computeDurationUs gives the sentinel value. A null table makes the map
 * unseekable: seeks then go just past the header, and time lookups return 0. getSeekPoints turns a
 * time into a percentage, interpolates between neighbouring table entries and scales the result to
 * a byte offset; getTimeOffset does the reverse. create passes the computed duration into dataSize
 * and the input's data size into durationUs, and every method uses the fields in that sense.
 */
package unnamed;

public final class ChunkSeekMap implements SeekPositionMap {
    public final long startOffset;
    public final int headerSize;
    public final long dataSize;
    public final int chunkSize;
    public final long durationUs;
    public final long endOffset;

    public final long[] seekTable;

    public ChunkSeekMap(long startOffset, int headerSize, long dataSize, int chunkSize, long durationUs, long[] seekTable) {
        this.startOffset = startOffset;
        this.headerSize = headerSize;
        this.dataSize = dataSize;
        this.chunkSize = chunkSize;
        this.durationUs = durationUs;
        this.seekTable = seekTable;
        // The end position, startOffset plus durationUs, when durationUs is known; otherwise -1,
        // which getDurationUs returns as it is.
        this.endOffset = durationUs != -1L ? (startOffset + durationUs) : -1L;
    }

    public static ChunkSeekMap create(FrameSeekInfo info, long inputLength) {
        long durationUs = info.computeDurationUs();
        if (durationUs == -9223372036854775807L) {
            return null;
        }
        MpegFrameUtil.FrameHeader header = info.header;
        // The argument order puts the duration in dataSize, the bitrate in chunkSize and
        // info.dataSize in durationUs.
        return new ChunkSeekMap(inputLength, header.frameSize, durationUs, header.bitrate, info.dataSize, info.tableOfContents);
    }

    @Override
    public long getDurationUs() {
        return endOffset;
    }

    @Override
    public long getTimeOffset(long position) {
        long relativePosition = position - startOffset;

        // Positions inside the header, or any position when there is no table, map to time 0.
        if (!isSeekable() || relativePosition <= headerSize) {
            return 0;
        }

        Preconditions3.requireNonNull(seekTable);
        // Moves the relative position onto the table's 0 to 256 scale; for example, relative
        // position 500 with durationUs 1000 gives 128.
        double scaledPosition = (relativePosition * 256d) / durationUs;
        int index = Util2.binarySearch(seekTable, (long) scaledPosition, true, true);
        long currentByteOffset = getByteOffset(index);

        long currentSeekMapValue = seekTable[index];
        long nextByteOffset = getByteOffset(index + 1);

        // Index 99 is the last entry, so its upper bound is the top of the scale, 256.
        long nextSeekMapValue = index == 99 ? 256 : seekTable[index + 1];

        // Equal neighbouring entries would cause a division by zero, so the fraction becomes 0.
        double interpolatedPercent =
                currentSeekMapValue == nextSeekMapValue
                        ? 0
                        : ((scaledPosition - currentSeekMapValue) / (nextSeekMapValue - currentSeekMapValue));

        // For example, with dataSize 200 and index 10, the bounds are 20 and 22, and a fraction of
        // 0.5 gives 21.
        return currentByteOffset + Math.round(interpolatedPercent * (nextByteOffset - currentByteOffset));
    }

    public final long getByteOffset(int index) {
        // Splits dataSize into 100 equal steps; for example, dataSize 2000 and index 25 give 500.
        return (dataSize * index) / 100;
    }

    @Override
    public SeekLookup.Result getSeekPoints(long timeUs) {
        if (!isSeekable()) {
            return new SeekLookup.Result(new PlaybackPosition(0, startOffset + headerSize));
        }

        // With dataSize 10,000,000, timeUs 2,550,000 gives 25.5 percent; if table entries 25 and
        // 26 are 60 and 64, offsetPercent is 60 + 0.5 × 4 = 62.
        timeUs = Util2.clamp(timeUs, 0, dataSize);
        double positionPercent = (timeUs * 100d) / dataSize;
        double offsetPercent = 0.0;

        if (!(positionPercent <= 0.0)) {
            if (positionPercent >= 100.0) {
                offsetPercent = 256.0;
            } else {
                int index = (int) positionPercent;
                Preconditions3.requireNonNull(seekTable);
                double currentSeekMapValue = seekTable[index];
                double nextSeekMapValue = (index == 99) ? 256.0 : seekTable[index + 1];
                offsetPercent = currentSeekMapValue + ((positionPercent - index) * (nextSeekMapValue - currentSeekMapValue));
            }
        }

        // Keeps the target past the header and below durationUs; for example, offsetPercent 128
        // with durationUs 1000 gives 500.
        long positionOffset = Util2.clamp(Math.round((offsetPercent / 256.0) * durationUs), headerSize, durationUs - 1);

        return new SeekLookup.Result(new PlaybackPosition(timeUs, startOffset + positionOffset));
    }

    @Override
    public long getDataEnd() {
        // The first position after the header, where an unseekable seek also lands.
        return this.startOffset + this.headerSize;
    }

    @Override
    public boolean isSeekable() {
        return this.seekTable != null;
    }

    @Override
    public int getChunkSize() {
        return this.chunkSize;
    }

    @Override
    public long getDataSize() {
        return this.dataSize;
    }
}
