/*
 * Reads a splice-insert command from a byte buffer and holds the parsed fields. parse reads the
 * fields in stream order, and it applies the PTS adjustment while reading and the sample source's
 * timestamp adjustment afterwards. It then hands raw and adjusted values to the constructor, which
 * exposes the components as an unmodifiable list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import androidx.media3.common.util.ParsableByteArray;

public final class SpliceInsertCommand extends SpliceCommand {
    public final long programSplicePlaybackPositionUs;
    public final boolean outOfNetwork;
    public final long breakDurationUs;
    public final boolean autoReturn;
    public final long timestampUs;

    /**
     * The first position argument fills programSplicePts and the second, already adjusted, fills
     * programSplicePlaybackPositionUs.
     */
    public SpliceInsertCommand(long timestampUs, boolean cancelled, boolean outOfNetwork, boolean programSpliceFlag, boolean spliceImmediateFlag, long programSplicePlaybackPositionUs, long programSplicePlaybackPositionUs2, List<Component> components, boolean autoReturn, long duration, int unique_program_id, int available_num, int avaliable_inexpected) {
	    this.timestampUs = timestampUs;
	    this.cancelled = cancelled;
	    this.outOfNetwork = outOfNetwork;
	    this.programSplice = programSpliceFlag;
	    this.immediate = spliceImmediateFlag;
	    this.programSplicePts = programSplicePlaybackPositionUs;
	    this.programSplicePlaybackPositionUs = programSplicePlaybackPositionUs2;
	    this.components = Collections.unmodifiableList(components);
	    this.autoReturn = autoReturn;
	    this.breakDurationUs = duration;
	    this.uniqueProgramId = unique_program_id;
	    this.availNum = available_num;
	    this.availsExpected = avaliable_inexpected;
    }

    /**
     * Reads in a fixed order and stops early when the cancel bit is set, so the buffer must be
     * positioned at the start of the command.
     */
    public static SpliceInsertCommand parse(ParsableByteArray parsableByteArray, long ptsAdjustment, SampleSource sm) {
	    long timestampUs = parsableByteArray.readUnsignedInt();
	    // Only the top bit of this byte is used. When it is set nothing more is read, and every
	    // remaining field takes the default values below.
	    boolean cancelled = (parsableByteArray.readUnsignedByte() & 0x80) != 0;
	    List<Component> components = Collections.emptyList();
	    // The same large negative constant marks programSplicePts, component PTS and duration when
	    // no value was read.
	    long programSplicePts = -9223372036854775807L;
	    long duration;
	    boolean outOfNetworkFlag;
	    boolean programSpliceFlag;
	    boolean spliceImmediateFlag;
	    boolean autoReturnFlag;
	    int unique_program_id;
	    int available_num;
	    int avails_expected;
	    if (!cancelled) {
		// Bit 7 gives out-of-network, bit 6 program splice, bit 5 duration present and bit 4
		// splice immediate. For example 0xC0 sets out-of-network and program splice, leaves out
		// duration and is not immediate, so a program PTS follows.
		int flags = parsableByteArray.readUnsignedByte();
		outOfNetworkFlag = (flags & 0x80) != 0;
		programSpliceFlag = (flags & 0x40) != 0;
		boolean durationFlag = (flags & 0x20) != 0;
		spliceImmediateFlag = (flags & 0x10) != 0;
		// A whole-program PTS is present only in program-splice mode without an immediate splice.
		if (programSpliceFlag && !spliceImmediateFlag) {
		    programSplicePts = TimeSignalCommand.readPts(parsableByteArray, ptsAdjustment);
		}
		// Component mode reads a count byte, then for each component a tag byte and, unless the
		// splice is immediate, a PTS.
		if (!programSpliceFlag) {
		    int componentCount = parsableByteArray.readUnsignedByte();
		    components = new ArrayList<>(componentCount);
		    for (int k = 0; k < componentCount; k++) {
			int componentTag = parsableByteArray.readUnsignedByte();
			long pts;
			if (!spliceImmediateFlag) {
			    pts = TimeSignalCommand.readPts(parsableByteArray, ptsAdjustment);
			} else {
			    pts = -9223372036854775807L;
			}
			// adjustTimestamp is applied to every component, including those holding the marker
			// constant.
			components.add(new Component(componentTag, pts, sm.adjustTimestamp(pts)));
		    }
		}
		// The first byte carries auto-return in bit 7 and the highest of 33 tick bits in bit 0.
		// For example 90000 ticks gives 90000 * 1000 / 90 = 1000000 microseconds. Multiplying
		// before dividing keeps precision, and even 2^33 ticks times 1000 fits in a long.
		if (durationFlag) {
		    long breakDuration = parsableByteArray.readUnsignedByte();
		    autoReturnFlag = (0x80L & breakDuration) != 0L;
		    // 33-bit value in 90 kHz ticks, converted to microseconds
		    duration = ((breakDuration & 1L) << 32 | parsableByteArray.readUnsignedInt()) * 1000L / 90L;
		} else {
		    autoReturnFlag = false;
		    duration = -9223372036854775807L;
		}
		// A 16-bit program id is followed by two single bytes, avail number and avails expected,
		// read in this order.
		unique_program_id = parsableByteArray.readUnsignedShort();
		available_num = parsableByteArray.readUnsignedByte();
		avails_expected = parsableByteArray.readUnsignedByte();
	    } else {
		duration = -9223372036854775807L;
		outOfNetworkFlag = false;
		programSpliceFlag = false;
		spliceImmediateFlag = false;
		autoReturnFlag = false;
		unique_program_id = 0;
		available_num = 0;
		avails_expected = 0;
	    }
	    // programSplicePts is passed both raw and through sm.adjustTimestamp, and the marker
	    // constant is also adjusted in the cancelled case.
	    return new SpliceInsertCommand(timestampUs, cancelled, outOfNetworkFlag, programSpliceFlag, spliceImmediateFlag, programSplicePts, sm.adjustTimestamp(programSplicePts), components, autoReturnFlag, duration, unique_program_id, available_num, avails_expected);
    }

    /**
     * One component entry: its tag, its raw PTS and that PTS after the sample source's adjustment.
     */
    public static final class Component {
	public final long pts;
	public final long playbackPositionUs;
	public final int componentTag;

	public Component(int componentTag, long pts, long playbackPositionUs) {
	    this.componentTag = componentTag;
	    this.pts = pts;
	    this.playbackPositionUs = playbackPositionUs;
	}
    }

    public final int uniqueProgramId;
    public final boolean programSplice;
    public final boolean immediate;
    public final boolean cancelled;
    public final int availsExpected;
    public final List<Component> components;
    public final int availNum;
    public final long programSplicePts;

    @Override
    public String toString() {
	// Only the program splice PTS and its playback position are shown, and the other fields are
	// left out.
	return "SCTE-35 SpliceInsertCommand { programSplicePts=" + this.programSplicePts + ", programSplicePlaybackPositionUs= " + this.programSplicePlaybackPositionUs + " }";
    }
}
