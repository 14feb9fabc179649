/*
 * Reads a whole subtitle input into memory, parses it once with a SubtitleParser and writes each
 * cue as one encoded sample to a single track. An integer state orders the calls: 0 before init, 1
 * ready to size the buffer, 2 reading, 3 replay after a seek, 4 finished, 5 released. seek and
 * read reject 0 and 5. Samples stay in memory sorted by time, with the times copied to
 * sampleTimesUs. A later seek therefore replays from memory instead of parsing again.
 */
package unnamed;

import androidx.media3.common.ParserException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import androidx.media3.common.util.ParsableByteArray;

public class SubtitleExtractor implements Extractor {
    public final SubtitleParser parser;
    public final CueEncoder cueEncoder;
    public final androidx.media3.common.Format subtitleFormat;
    public final ParsableByteArray scratchBuffer;
    /**
     * Every encoded cue, kept after output so a seek in state 3 can replay them.
     */
    public final List<SubtitleExtractor.SubtitleSample> samples;
    
    public Decoder3 trackOutput;
    public int state;
    public long[] sampleTimesUs;
    public byte[] sampleData;
    public int sampleBytesRead;
    /**
     * -9223372036854775807 is the sentinel for no seek time; every check in this class compares
     * against it.
     */
    public long seekTimeUs;

    public SubtitleExtractor(SubtitleParser parser, androidx.media3.common.Format format) {
        this.parser = parser;
        this.cueEncoder = new CueEncoder();
        this.sampleData = Util2.EMPTY_BYTE_ARRAY;
        this.scratchBuffer = new ParsableByteArray();
        if (format != null) {
            // The track format keeps the input's fields but sets the cue sample type, stores the
            // original sample type in codecs and copies the parser's cue replacement behaviour;
            // with a null format nothing is set on the track.
            this.subtitleFormat = format.buildUpon()
                .setSampleMimeType("application/x-media3-cues")
                .setCodecs(format.sampleMimeType)
                .setCueReplacementBehavior(parser.getCueReplacementBehavior())
                .build();
        } else {
            this.subtitleFormat = null;
        }

        this.samples = new ArrayList<>();
        this.state = 0;
        this.sampleTimesUs = Util2.EMPTY_LONG_ARRAY;
        this.seekTimeUs = -9223372036854775807L;
    }

    @Override
    public boolean probe(ExtractorInput input) throws IOException {
        // Accepts any input without looking at it.
        return true;
    }

    @Override
    public void init(ConfigurableSession output) {
        // init may run only once, from the freshly built state.
        Preconditions3.checkState(this.state == 0);
        this.trackOutput = output.createStream(0, 3);
        if (this.subtitleFormat != null) {
            this.trackOutput.setFormat(this.subtitleFormat);
            output.reset();
            // Only when a format exists: a one-entry time series mapping time 0 to position 0,
            // with an unset duration.
            output.configure(new TimeSeries(new long[]{0L}, new long[]{0L}, -9223372036854775807L));
        }

        this.state = 1;
    }

    @Override
    public void seek(long position, long timeUs) {
        int i = this.state;
        Preconditions3.checkState(i != 0 && i != 5);
        // The time is only stored: state 2 falls back to 1 so reading restarts from an empty
        // buffer, state 4 moves to 3 so stored samples replay from this time, and states 1 and 3
        // stay put.
        this.seekTimeUs = timeUs;
        if (this.state == 2) {
            this.state = 1;
        }

        if (this.state == 4) {
            this.state = 3;
        }

    }
   
    @Override
    public int read(ExtractorInput input, LongHolder seekPosition) throws IOException {
        int i = this.state;
        Preconditions3.checkState(i != 0 && i != 5);
        if (this.state == 1) {
            // With a known length the buffer is sized to it, else 1024 bytes; it only grows, so an
            // existing larger array is reused.
            int sampleSize = input.getLength() != -1L ? ExtractorUtil.clampToInt(input.getLength()) : 1024;
            if (sampleSize > this.sampleData.length) {
                this.sampleData = new byte[sampleSize];
            }

            this.sampleBytesRead = 0;
            this.state = 2;
        }

        // One call may not finish the input; parsing runs only once readInput reports that
        // everything is buffered.
        if (this.state == 2 && this.readInput(input)) {
            this.parseSubtitles();
            this.state = 4;
        }

        // Replay waits until peeking reaches the end of the input, then writes stored samples from
        // the seek time on.
        if (this.state == 3 && this.isEndOfInput(input)) {
            this.outputSamplesFrom();
            this.state = 4;
        }

        // -1 tells the caller the input is finished; 0 asks for another call.
        return this.state == 4 ? -1 : 0;
    }

    @Override
    public void release() {
        // Repeated release calls reset the parser only once.
        if (this.state != 5) {
            this.parser.reset();
            this.state = 5;
        }

    }

    public final boolean isEndOfInput(ExtractorInput input) throws IOException {
        int bytesToPeek = 1024;
        if (input.getLength() != -1L) {
            bytesToPeek = ExtractorUtil.clampToInt(input.getLength());
        }

        // Peeks up to the known length, or 1024 bytes when unknown; -1 from advancePeekPosition
        // means the end was reached.
        return input.advancePeekPosition(bytesToPeek) == -1;
    }

    public final boolean readInput(ExtractorInput input) throws IOException {
        // A full buffer grows by 1024 bytes before reading. Example with unknown length and 1500
        // bytes: the 1024-byte buffer fills, the next call grows it to 2048 and reads 476, the
        // call after reads -1 and returns true.
        if (this.sampleData.length == this.sampleBytesRead) {
            this.sampleData = Arrays.copyOf(this.sampleData, this.sampleData.length + 1024);
        }

        int bytesRead = input.read(this.sampleData, this.sampleBytesRead, this.sampleData.length - this.sampleBytesRead);
        if (bytesRead != -1) {
            this.sampleBytesRead += bytesRead;
        }

        long inputLength = input.getLength();
        // Finished when the bytes read equal a known length, or when the read returned -1.
        return inputLength != -1L && (long)this.sampleBytesRead == inputLength || bytesRead == -1;
    }

    public final void parseSubtitles() throws IOException {
        try {
            // A stored seek time becomes the parser's starting point; otherwise the parser's unset
            // default is used.
            SubtitleParser.TimestampedSeek timestampedSeek = this.seekTimeUs != -9223372036854775807L ? SubtitleParser.TimestampedSeek.ofTimeUs(this.seekTimeUs) : SubtitleParser.TimestampedSeek.getUnsetDefault();
            this.parser.parseInto(this.sampleData, 0, this.sampleBytesRead, timestampedSeek, (cue) -> {
                SubtitleExtractor.SubtitleSample sample = new SubtitleExtractor.SubtitleSample(cue.timeUs, this.cueEncoder.encode(cue.cueStart, cue.cueEnd));
                this.samples.add(sample);
                // Samples before the seek position are kept for later seeks but not output now.
                if (this.seekTimeUs == -9223372036854775807L || cue.startTimeUs >= this.seekTimeUs) {
                    this.outputSample(sample);
                }

            });
            // Collections.sort is stable, so cues with equal times keep the order the parser
            // emitted them.
            Collections.sort(this.samples);
            this.sampleTimesUs = new long[this.samples.size()];

            for(int i = 0; i < this.samples.size(); ++i) {
                // Times in sorted order, kept parallel to samples for the search in
                // outputSamplesFrom.
                this.sampleTimesUs[i] = SubtitleExtractor.SubtitleSample.getTimeUs(this.samples.get(i));
            }

            // The raw input is dropped once parsed; later seeks use only the stored samples.
            this.sampleData = Util2.EMPTY_BYTE_ARRAY;
        } catch (RuntimeException e) {
            // Any runtime failure in the parser or encoder becomes a malformed-container
            // ParserException with the original as cause.
            throw ParserException.createForMalformedContainer("SubtitleParser failed.", e);
        }
    }

    public final void outputSamplesFrom() {
        // Without a seek time every sample is written; otherwise output starts at the index
        // binarySearchFloor gives for the seek time in the sorted times and runs to the end.
        int startIndex = this.seekTimeUs == -9223372036854775807L ? 0 : Util2.binarySearchFloor(this.sampleTimesUs, this.seekTimeUs, true, true);

        for(int i = startIndex; i < this.samples.size(); ++i) {
            this.outputSample(this.samples.get(i));
        }

    }

    public final void outputSample(SubtitleExtractor.SubtitleSample sample) {
        // Requires init to have created the track.
        Preconditions3.requireNonNull(this.trackOutput);
        int sampleSize = SubtitleExtractor.SubtitleSample.getData(sample).length;
        // The encoded bytes go through the shared scratch buffer to the track, followed by one
        // metadata entry at the sample's time covering its full size.
        this.scratchBuffer.wrap(SubtitleExtractor.SubtitleSample.getData(sample));
        this.trackOutput.consume(this.scratchBuffer, sampleSize);
        this.trackOutput.addSampleMetadata(SubtitleExtractor.SubtitleSample.getTimeUs(sample), 1, sampleSize, 0, null);
    }

    /**
     * Ordered by timeUs only; the data takes no part in the comparison.
     */
    public static class SubtitleSample implements Comparable<SubtitleExtractor.SubtitleSample> {
        public final long timeUs;
        public final byte[] data;

        public static long getTimeUs(SubtitleExtractor.SubtitleSample sample) {
            return sample.timeUs;
        }

        public static byte[] getData(SubtitleExtractor.SubtitleSample sample) {
            return sample.data;
        }

        @Override
        public int compareTo(SubtitleExtractor.SubtitleSample other) {
            return Long.compare(this.timeUs, other.timeUs);
        }

        public SubtitleSample(long timeUs, byte[] data) {
            this.timeUs = timeUs;
            this.data = data;
        }
    }
}
