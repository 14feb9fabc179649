/*
 * Immutable pair of a name and a work spec id. The constructor throws on a null for either, and
 * with no equals override two keys compare by identity.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class WorkSpecKey {
    public final String name;
    public final String workSpecId;

    public WorkSpecKey(String name, String workSpecId) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(workSpecId, "workSpecId");
        this.name = name;
        this.workSpecId = workSpecId;
    }

    public final String getName() {
        return this.name;
    }

    public final String getWorkSpecId() {
        return this.workSpecId;
    }
}
