/*
 * Holds two shared coroutine Symbol markers behind getters, and converts seconds to microseconds
 * with clamping.
 */
package unnamed;

import kotlinx.coroutines.internal.Symbol;

public final class TaskStatus {
    public static final Symbol removedTask = new Symbol("REMOVED_TASK");
    public static final Symbol closedEmpty = new Symbol("CLOSED_EMPTY");

    public static final Symbol getClosedEmpty() {
        return closedEmpty;
    }

    public static final Symbol getRemovedTask() {
        return removedTask;
    }

    public static final long secondsToMicros(long $this$secondsToMicros) {
        // Zero or negative gives 0. At or above 9223372036854, which is Long.MAX_VALUE divided by
        // 1000000 and rounded down, it returns Long.MAX_VALUE instead of overflowing. For example,
        // 3 gives 3000000.
        return $this$secondsToMicros <= 0L ? 0L : ($this$secondsToMicros >= 9223372036854L ? Long.MAX_VALUE : $this$secondsToMicros * 1000000L);
    }
}
