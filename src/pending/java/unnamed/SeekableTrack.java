/*
 * Seeks within a FLAC stream by bisection, with a probe that reports whether the frame found at a
 * byte position holds the target sample. The constructor passes the stream's sample mapping,
 * duration, sample bounds of 0 and totalSamples, the PCM byte range, maximum input size and a
 * minimum step of at least 6 bytes to BisectionSeeker. Each probe locates two neighbouring frames
 * and tells the seeker to stop, move right, or read from the start position.
 */
package unnamed;

import java.io.IOException;

public final class SeekableTrack extends BisectionSeeker {

    public SeekableTrack(
            FlacStreamParams streamInfo, int bufferSize, long pcmStartPosition, long pcmEndPosition) {
        super(
                streamInfo::getSampleIndex,
                new TimestampSearcher(streamInfo, bufferSize),
                streamInfo.getDurationUs(),
                0L,
                streamInfo.totalSamples,
                pcmStartPosition,
                pcmEndPosition,
                streamInfo.getMaxInputSize(),
                Math.max(6, streamInfo.minFrameSize));
    }

    public static final class TimestampSearcher implements BisectionSeeker.PositionProbe {

        public final FlacStreamParams extractor;
        public final int bufferSize;

        /**
         * Reused across searches; each successful scan leaves its position set.
         */
        public final FrameSyncScanner.Match scanner;

        public TimestampSearcher(FlacStreamParams streamInfo, int bufferSize) {
            this.extractor = streamInfo;
            this.bufferSize = bufferSize;
            scanner = new FrameSyncScanner.Match();
        }

        @Override
        public BisectionSeeker.SearchResult seek(SeekableInput input, long targetSampleNumber)
                throws IOException {
            // Kept so a target lying before the first frame found can be read from where this
            // probe began.
            long initialPosition = input.getPosition();
            long leftFrameFirstSampleNumber = findSyncPosition(input);
            // A byte peek position returned with the search result, not a sample count.
            long leftFrameLastSampleNumber = input.getPeekPosition();

            // Skipping at least this many bytes moves past the left frame's sync, so the second
            // search cannot match the same frame again.
            int bytesToSkip = Math.max(6, extractor.minFrameSize);
            input.skip(bytesToSkip);
            long rightFrameFirstSampleNumber = findSyncPosition(input);
            long rightFrameLastSampleNumber = input.getPeekPosition();

            // Example: frames starting at samples 4096 and 8192 with target 5000 give a hit at the
            // left frame; target 9000 moves the search to the right frame; target 1000 reads from
            // the starting position.
            if (leftFrameFirstSampleNumber <= targetSampleNumber
                    && rightFrameFirstSampleNumber > targetSampleNumber) {
                return BisectionSeeker.SearchResult.foundTimestamp(leftFrameLastSampleNumber);
            } else if (rightFrameFirstSampleNumber <= targetSampleNumber) {
                return BisectionSeeker.SearchResult.seekTo(rightFrameFirstSampleNumber, rightFrameLastSampleNumber);
            }

            return BisectionSeeker.SearchResult.readFrom(leftFrameFirstSampleNumber, initialPosition);
        }

        /**
         * Advances the peek position one byte at a time until scanAt matches, then returns
         * scanner.position, which seek compares with the target sample.
         */
        public final long findSyncPosition(SeekableInput input) throws IOException {
            while (input.getPeekPosition() < input.getLength() - 6L
                    && !FrameSyncScanner.scanAt(input, extractor, bufferSize, scanner)) {
                input.skip(1);
            }
            if (input.getPeekPosition() >= input.getLength() - 6L) {
                // Reached our limit without any matched frames.
                input.skip((int) (input.getLength() - input.getPeekPosition()));
                // totalSamples sorts after every sample index below it, so this result never
                // counts as the left frame holding such a target.
                return extractor.totalSamples;
            }
            return scanner.position;
        }
    }
}
