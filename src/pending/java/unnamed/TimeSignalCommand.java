/*
 * Represents an SCTE-35 time signal command holding a raw PTS and a playback position. parse reads
 * the splice time from the byte array, applies ptsAdjustment, and asks timestampAdjuster to
 * convert the PTS into the playback position.
 */
package unnamed;

import androidx.media3.common.util.ParsableByteArray;

public final class TimeSignalCommand extends SpliceCommand
{
    public final long ptsTime;
    public final long playbackPositionUs;
    
    public TimeSignalCommand(final long ptsTime, final long playbackPositionUs) {
        this.ptsTime = ptsTime;
        this.playbackPositionUs = playbackPositionUs;
    }
    
    public static TimeSignalCommand parse(final ParsableByteArray parsableByteArray, final long ptsAdjustment, final SampleSource timestampAdjuster) {
        final long pts = readPts(parsableByteArray, ptsAdjustment);
        return new TimeSignalCommand(pts, timestampAdjuster.adjustTimestamp(pts));
    }
    
    public static long readPts(final ParsableByteArray parsableByteArray, final long ptsAdjustment) {
        final long firstByte = parsableByteArray.readUnsignedByte();
        // High bit set: a 33-bit PTS follows
        if ((0x80L & firstByte) != 0x0L) {
            // Bit 0 of the first byte becomes bit 32, and the following unsigned 32-bit int fills
            // the low bits. Since + binds tighter than &, the adjustment is added first and the
            // sum is masked to 33 bits, so it wraps: 0x1FFFFFFFF plus 1 gives 0.
            return ((firstByte & 0x1L) << 32 | parsableByteArray.readUnsignedInt()) + ptsAdjustment & 0x1FFFFFFFFL;
        }
        // When the high bit is clear, no more bytes are read and this fixed value is returned.
        // parse still passes it to adjustTimestamp.
        return -9223372036854775807L;
    }
    
    @Override
    public String toString() {
        return "SCTE-35 TimeSignalCommand { ptsTime=" + this.ptsTime + ", playbackPositionUs= " + this.playbackPositionUs + " }";
    }
}
