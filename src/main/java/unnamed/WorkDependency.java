/*
 * Holds two string ids, a work spec id and a prerequisite id, as an immutable pair.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class WorkDependency {
    public final String workSpecId;
    public final String prerequisiteId;

    public WorkDependency(String workSpecId, String prerequisiteId) {
        // Both ids must be non-null. A null throws before any field is set.
        Intrinsics.checkNotNullParameter(workSpecId, "workSpecId");
        Intrinsics.checkNotNullParameter(prerequisiteId, "prerequisiteId");
        this.workSpecId = workSpecId;
        this.prerequisiteId = prerequisiteId;
    }

    public final String getPrerequisiteId() {
        return prerequisiteId;
    }

    public final String getWorkSpecId() {
        return workSpecId;
    }
}
