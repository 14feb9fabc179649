package unnamed;

import com.google.common.collect.ImmutableList;

import java.util.List;

/**
 * Holds a fixed list of cues with a start, duration and derived end, all sharing one marker value
 * for unset.
 */
public class TimedSegments {
    public final ImmutableList<Cue> items;
    public final long start;
    public final long duration;
    public final long end;

    public TimedSegments(List<Cue> list, long start, long duration) {
        this.items = ImmutableList.copyOf(list);
        this.start = start;
        this.duration = duration;
        // the end is unset when either the start or the duration is unset
        if (start == -9223372036854775807L || duration == -9223372036854775807L) {
            this.end = -9223372036854775807L;
        } else {
            // The sum is not range-checked; for example start 1000 and duration 500 give end 1500.
            this.end = start + duration;
        }
    }
}
