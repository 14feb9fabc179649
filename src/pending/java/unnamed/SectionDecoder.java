/*
 * Decodes one binary section into a Metadata that holds at most one command entry. It reads a
 * 33-bit time value, the command length and the command type from fixed bit positions, then
 * dispatches on the type to the matching parser. An unknown type gives empty Metadata. The
 * SampleSource is kept across calls and is rebuilt only when the buffer's time no longer matches
 * its duration.
 */
package unnamed;

import java.nio.ByteBuffer;
import androidx.media3.common.util.ParsableByteArray;

public final class SectionDecoder extends BinaryParser {
    public final ParsableByteArray headerReader = new ParsableByteArray();
    public final BitStreamReader bitReader = new BitStreamReader();
    public SampleSource demuxer;

    @Override
    public Metadata decode(TimedInputBuffer2 inputBuffer, ByteBuffer byteBuffer) {
        SampleSource sampleSource = this.demuxer;
        // The SampleSource is rebuilt when it is absent or when this buffer's timeUs differs from
        // its duration. It is then initialized with the buffer's duration minus its time.
        if (sampleSource == null || inputBuffer.timeUs != sampleSource.getDurationUs()) {
            this.demuxer = new SampleSource(inputBuffer.durationUs);
            this.demuxer.initialize(inputBuffer.durationUs - inputBuffer.timeUs);
        }
        // Reads the backing array from index 0 up to limit, so the buffer must be array-backed
        // with its data starting at 0.
        byte[] data = byteBuffer.array();
        int limit = byteBuffer.limit();
        this.headerReader.reset(data, limit);
        this.bitReader.setBuffer(data, limit);
        this.bitReader.advanceBits(39);
        // 33-bit value: one high bit followed by 32 low bits
        long timestamp = ((long) this.bitReader.readBits(1)) << 32 | this.bitReader.readBits(32);
        this.bitReader.advanceBits(20);
        int commandLength = this.bitReader.readBits(12);
        int commandType = this.bitReader.readBits(8);
        // The bit reader has consumed 39 + 33 + 20 + 12 + 8 = 112 bits, which is 14 bytes.
        // Skipping 14 bytes therefore starts the command parsers right after the header.
        this.headerReader.skip(14);
        // Type 0 gives a NoopCommand, 4 a TrackList, 5 a SpliceInsertCommand, 6 a
        // TimeSignalCommand and 255 a PrivateCommand with the read length. Any other type gives
        // null, which becomes empty Metadata.
        Metadata.Entry command = commandType != 0 ? commandType != 4 ? commandType != 5 ? commandType != 6 ? commandType != 255 ? null : PrivateCommand.parse(this.headerReader, commandLength, timestamp) : TimeSignalCommand.parse(this.headerReader, timestamp, this.demuxer) : SpliceInsertCommand.parse(this.headerReader, timestamp, this.demuxer) : TrackList.read(this.headerReader) : new NoopCommand();
        return command == null ? new Metadata() : new Metadata(new Metadata.Entry[]{command});
    }
}
