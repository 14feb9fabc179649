/*
 * Seeks a stream to a target time by narrowing a byte range between a floor and a ceiling.
 * ensureSearchState creates a SearchState for the target. Each doSeek call then estimates a byte
 * position by interpolation, skips there when it lies close ahead, and asks the TimestampSeeker
 * what is there; the answer raises the floor, lowers the ceiling or ends the search. When the
 * input must be repositioned, doSeek returns 1 with the new position in the LongHolder, and the
 * next call continues from the same state. finishSearch clears the state, resets the
 * TimestampSeeker and calls onSeekComplete.
 */
package unnamed;

import java.io.IOException;

public abstract class BinarySearchSeeker {
    /**
     * Byte span at or below which doSeek stops narrowing and settles on the floor position.
     */
    public final int searchThreshold;
    /**
     * Null when no search is running, which is what isSeeking checks.
     */
    public SearchState searchState;
    public final BinarySearchSeekMap seekMap;
    public final TimestampSeeker timestampSeeker;

    public interface TimestampSeeker {
        SearchResult seek(ExtractorInput extractorInput, long targetTimePosition) throws IOException;

        default void reset() {
        }
    }

    public interface TimestampConverter {
        long convert(long timeUs);
    }

    /**
     * Hook that finishSearch runs after clearing the state; foundTarget is true only for an exact
     * timestamp hit.
     */
    public void onSeekComplete(boolean foundTarget, long resultPosition) {
    }

    public BinarySearchSeeker(TimestampConverter timestampConverter, TimestampSeeker timestampSeeker, long durationUs, long startPosition, long endPosition, long startTimeUs, long endTimeUs, long bitrate, int searchThreshold) {
        this.timestampSeeker = timestampSeeker;
        this.searchThreshold = searchThreshold;
        this.seekMap = new BinarySearchSeekMap(timestampConverter, durationUs, startPosition, endPosition, startTimeUs, endTimeUs, bitrate);
    }

    public final ConfigRequest getSeekMap() {
        return this.seekMap;
    }

    public final boolean isSeeking() {
        return this.searchState != null;
    }

    /**
     * searchState must be set, for example by ensureSearchState, before this is called. Returns 0
     * when the input already sits at the wanted position, or 1 with that position in
     * longHolder.value.
     */
    public int doSeek(ExtractorInput extractorInput, LongHolder longHolder) throws IOException {
        while (true) {
            SearchState state = Preconditions3.requireNonNull(this.searchState);
            long floorPosition = SearchState.getFloorBytePosition(state);
            long ceilingPosition = SearchState.getCeilingBytePosition(state);
            long nextPosition = SearchState.getNextSeekPosition(state);
            // The remaining range is small enough to finish at its lower end
            if (ceilingPosition - floorPosition <= this.searchThreshold) {
                // With floor 1000, ceiling 1200 and a threshold of 256, the span of 200 qualifies,
                // so the search ends unfound at byte 1000.
                finishSearch(false, floorPosition);
                return handleSeekPosition(extractorInput, floorPosition, longHolder);
            }
            // A target behind the current position or more than 262144 bytes ahead cannot be
            // skipped to, so the caller is asked to reposition and the next call resumes with the
            // same state.
            if (!trySkipTo(extractorInput, nextPosition)) {
                return handleSeekPosition(extractorInput, nextPosition, longHolder);
            }
            // The timestamp seeker's peeks start from the current read position.
            extractorInput.resetPeekPosition();
            SearchResult seek = this.timestampSeeker.seek(extractorInput, SearchState.getTargetTimePosition(state));
            int type = SearchResult.getType(seek);
            // Type -3 is NO_SEEK_RESULT: the seeker found nothing usable, so the search ends
            // unfound at the estimated position.
            if (type == -3) {
                finishSearch(false, nextPosition);
                return handleSeekPosition(extractorInput, nextPosition, longHolder);
            }
            // Type -2, from seekTo, falls through to updateLow and raises the floor; type -1, from
            // readFrom, lowers the ceiling. Both recompute the next estimate and loop again.
            if (type != -2) {
                if (type != -1) {
                    if (type != 0) {
                        throw new IllegalStateException("Invalid case");
                    }
                    // For a found result the skip is tried and the search finishes as found, using
                    // the result's timestamp field as the position given to onSeekComplete and
                    // handleSeekPosition.
                    trySkipTo(extractorInput, SearchResult.getTimestampUs(seek));
                    finishSearch(true, SearchResult.getTimestampUs(seek));
                    return handleSeekPosition(extractorInput, SearchResult.getTimestampUs(seek), longHolder);
                }
                SearchState.updateHigh(state, SearchResult.getPosition(seek), SearchResult.getTimestampUs(seek));
                continue;
            }
            SearchState.updateLow(state, SearchResult.getPosition(seek), SearchResult.getTimestampUs(seek));
        }
    }

    /**
     * Returns 0 when no move is needed; otherwise stores the position for the caller and returns
     * 1.
     */
    public final int handleSeekPosition(ExtractorInput extractorInput, long position, LongHolder longHolder) {
        if (position == extractorInput.getPosition()) {
            return 0;
        }
        longHolder.value = position;
        return 1;
    }

    public final void ensureSearchState(long timeUs) {
        SearchState state = this.searchState;
        // A new state is created only when none exists or the target time differs, so repeated
        // calls for the same target keep the narrowed bounds.
        if (state == null || SearchState.getTargetTimeUs(state) != timeUs) {
            this.searchState = createSearchState(timeUs);
        }
    }

    public final void finishSearch(boolean foundTarget, long resultPosition) {
        this.searchState = null;
        // The state is cleared before the hook runs, so isSeeking already reports false inside
        // onSeekComplete.
        this.timestampSeeker.reset();
        onSeekComplete(foundTarget, resultPosition);
    }

    public final boolean trySkipTo(ExtractorInput extractorInput, long targetPosition) throws IOException {
        long position = targetPosition - extractorInput.getPosition();
        // Backward moves and jumps over 262144 bytes return false without touching the input.
        if (position < 0 || position > 262144) {
            return false;
        }
        extractorInput.skipBuffer((int) position);
        return true;
    }

    public SearchState createSearchState(long timeUs) {
        // The target time is converted through the seek map's TimestampConverter, and the bounds
        // start as the seek map's full range.
        return new SearchState(timeUs, this.seekMap.convertTimeUs(timeUs), BinarySearchSeekMap.getStartPosition(this.seekMap), BinarySearchSeekMap.getEndPosition(this.seekMap), BinarySearchSeekMap.getStartTimeUs(this.seekMap), BinarySearchSeekMap.getEndTimeUs(this.seekMap), BinarySearchSeekMap.getBitrate(this.seekMap));
    }

    /**
     * Returns timestamps unchanged, for streams whose times need no conversion.
     */
    public static final class IdentityTimestampConverter implements TimestampConverter {
        @Override
        public long convert(long timeUs) {
            return timeUs;
        }
    }

    public static class BinarySearchSeekMap implements ConfigRequest {
        public final long bitrate;
        public final long durationUs;
        public final long endPosition;
        public final long endTimeUs;
        public final long startPosition;
        public final long startTimeUs;
        public final TimestampConverter timestampConverter;

        @Override
        public boolean isSeekable() {
            // Always seekable, since any requested time can be turned into an estimated byte
            // position.
            return true;
        }

        public BinarySearchSeekMap(TimestampConverter timestampConverter, long durationUs, long startPosition, long endPosition, long startTimeUs, long endTimeUs, long bitrate) {
            this.timestampConverter = timestampConverter;
            this.durationUs = durationUs;
            this.startPosition = startPosition;
            this.endPosition = endPosition;
            this.startTimeUs = startTimeUs;
            this.endTimeUs = endTimeUs;
            this.bitrate = bitrate;
        }

        public static long getBitrate(BinarySearchSeekMap binarySearchSeekMap) {
            return binarySearchSeekMap.bitrate;
        }

        public static long getStartPosition(BinarySearchSeekMap binarySearchSeekMap) {
            return binarySearchSeekMap.startPosition;
        }

        public static long getEndPosition(BinarySearchSeekMap binarySearchSeekMap) {
            return binarySearchSeekMap.endPosition;
        }

        public static long getStartTimeUs(BinarySearchSeekMap binarySearchSeekMap) {
            return binarySearchSeekMap.startTimeUs;
        }

        public static long getEndTimeUs(BinarySearchSeekMap binarySearchSeekMap) {
            return binarySearchSeekMap.endTimeUs;
        }

        @Override
        public long getDurationUs() {
            return this.durationUs;
        }

        @Override
        public ConfigRequest.SeekPoints getSeekPoints(long timeUs) {
            // Returns a single seek point: the requested time paired with the interpolated byte
            // estimate for its converted value.
            return new ConfigRequest.SeekPoints(new PlaybackPosition(timeUs, SearchState.getEstimatedPosition(this.timestampConverter.convert(timeUs), this.startPosition, this.endPosition, this.startTimeUs, this.endTimeUs, this.bitrate)));
        }

        public long convertTimeUs(long timeUs) {
            return this.timestampConverter.convert(timeUs);
        }
    }

    public static final class SearchResult {
        /**
         * Type codes are -3 for no result, -2 for seekTo, -1 for readFrom and 0 for
         * foundTimestamp; doSeek branches on these.
         */
        public static final SearchResult NO_SEEK_RESULT = new SearchResult(-3, -9223372036854775807L, -1L);
        public final long position;
        public final long timestampUs;
        public final int type;

        public static SearchResult seekTo(long position, long timestampUs) {
            return new SearchResult(-2, position, timestampUs);
        }

        public static SearchResult readFrom(long position, long timestampUs) {
            return new SearchResult(-1, position, timestampUs);
        }

        public static SearchResult foundTimestamp(long timestampUs) {
            // foundTimestamp carries only a timestamp; its position field holds the same constant
            // as NO_SEEK_RESULT.
            return new SearchResult(0, -9223372036854775807L, timestampUs);
        }

        public SearchResult(int type, long position, long timestampUs) {
            this.type = type;
            this.position = position;
            this.timestampUs = timestampUs;
        }

        public static long getPosition(SearchResult searchResult) {
            return searchResult.position;
        }

        public static int getType(SearchResult searchResult) {
            return searchResult.type;
        }

        public static long getTimestampUs(SearchResult searchResult) {
            return searchResult.timestampUs;
        }
    }

    public static class SearchState {
        public final long targetTimeUs;
        public final long targetTimePosition;
        public long floorTimePosition;
        public long ceilingTimePosition;
        public long floorBytePosition;
        public long ceilingBytePosition;
        public final long bitrate;
        /**
         * Byte estimate for the next probe, recomputed whenever the floor or ceiling moves.
         */
        public long nextSeekPosition;

        public SearchState(long targetTimeUs, long targetTimePosition, long floorTimePosition, long ceilingTimePosition, long floorBytePosition, long ceilingBytePosition, long bitrate) {
            this.targetTimeUs = targetTimeUs;
            this.targetTimePosition = targetTimePosition;
            this.floorTimePosition = floorTimePosition;
            this.ceilingTimePosition = ceilingTimePosition;
            this.floorBytePosition = floorBytePosition;
            this.ceilingBytePosition = ceilingBytePosition;
            this.bitrate = bitrate;
            this.nextSeekPosition = getEstimatedPosition(targetTimePosition, floorTimePosition, ceilingTimePosition, floorBytePosition, ceilingBytePosition, bitrate);
        }

        /**
         * Static wrappers that doSeek uses to read and move the bounds.
         */
        public static void updateHigh(SearchState searchState, long timePosition, long bytePosition) {
            searchState.setCeiling(timePosition, bytePosition);
        }

        public static long getNextSeekPosition(SearchState searchState) {
            return searchState.nextSeekPosition();
        }

        public static long getTargetTimeUs(SearchState searchState) {
            return searchState.targetTimeUs();
        }

        public static long getFloorBytePosition(SearchState searchState) {
            return searchState.floorBytePosition();
        }

        public static long getTargetTimePosition(SearchState searchState) {
            return searchState.targetTimePosition();
        }

        public static long getCeilingBytePosition(SearchState searchState) {
            return searchState.ceilingBytePosition();
        }

        public static void updateLow(SearchState searchState, long timePosition, long bytePosition) {
            searchState.setFloor(timePosition, bytePosition);
        }

        // Interpolates the byte position of the target between the bounds, clamped to the byte range
        public static long getEstimatedPosition(long targetTimePosition, long floorTimePosition, long ceilingTimePosition, long floorBytePosition, long ceilingBytePosition, long bitrate) {
            // With a target of 500 between times 0 and 1000, bytes 0 and 10000 and a bitrate of
            // 100, the ratio is 10 and the offset 5000, giving 5000 - 100 - 250 = 4650, inside [0,
            // 9999]. When either range spans at most one unit, the floor byte is returned.
            if (floorBytePosition + 1L < ceilingBytePosition && floorTimePosition + 1L < ceilingTimePosition) {
                long offset = (long) ((targetTimePosition - floorTimePosition) * ((float) (ceilingBytePosition - floorBytePosition) / (ceilingTimePosition - floorTimePosition)));
                // The estimate is pulled back by the bitrate and by one twentieth of the offset,
                // so the probe lands before the interpolated point.
                return Util2.coerceIn(offset + floorBytePosition - bitrate - offset / 20L, floorBytePosition, ceilingBytePosition - 1L);
            }
            return floorBytePosition;
        }

        public final long nextSeekPosition() {
            return this.nextSeekPosition;
        }

        public final void updateNextSeekPosition() {
            this.nextSeekPosition = getEstimatedPosition(this.targetTimePosition, this.floorTimePosition, this.ceilingTimePosition, this.floorBytePosition, this.ceilingBytePosition, this.bitrate);
        }

        /**
         * setCeiling and setFloor recompute nextSeekPosition at once, so the next pass of doSeek
         * reads a fresh estimate.
         */
        public final void setCeiling(long ceilingTimePosition, long ceilingBytePosition) {
            this.ceilingTimePosition = ceilingTimePosition;
            this.ceilingBytePosition = ceilingBytePosition;
            updateNextSeekPosition();
        }

        public final long floorBytePosition() {
            return this.floorBytePosition;
        }

        public final long targetTimePosition() {
            return this.targetTimePosition;
        }

        public final long targetTimeUs() {
            return this.targetTimeUs;
        }

        public final long ceilingBytePosition() {
            return this.ceilingBytePosition;
        }

        public final void setFloor(long floorTimePosition, long floorBytePosition) {
            this.floorTimePosition = floorTimePosition;
            this.floorBytePosition = floorBytePosition;
            updateNextSeekPosition();
        }
    }
}
