/*
 * Constraint controller for work that requires a non-roaming network. isConstrained picks work
 * specs whose constraints ask for that, and convert turns each tracked Boolean into its negation.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class NotRoamingConstraint extends ConstraintController {
    /**
     * Fixed at 5 and returned by getMaxConcurrent.
     */
    public final int maxConcurrent = 5;

    @Override
    public int getMaxConcurrent() {
        return this.maxConcurrent;
    }

    public NotRoamingConstraint(ConstraintTracker tracker) {
        super(tracker);
        // The tracker reaches super before this null check runs.
        Intrinsics.checkNotNullParameter(tracker, "tracker");
    }

    public boolean invert(boolean $this$invert) {
        return !$this$invert;
    }

    @Override
    public boolean isConstrained(WorkSpec value) {
        Intrinsics.checkNotNullParameter(value, "workSpec");
        return value.constraints.requiresNotRoaming();
    }

    @Override
    public boolean convert(Object value) {
        // The value must be a non-null Boolean, or the cast or unboxing throws; true from the
        // tracker becomes false.
        return invert(((Boolean) value).booleanValue());
    }
}
