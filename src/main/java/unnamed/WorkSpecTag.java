/*
 * An immutable pair of a tag and a work spec ID. The constructor rejects null for either value, so
 * both getters always return non-null strings.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class WorkSpecTag {
    public final String tag;
    public final String workSpecId;

    public WorkSpecTag(String tag, String workSpecId) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(workSpecId, "workSpecId");
        this.tag = tag;
        this.workSpecId = workSpecId;
    }

    public final String getTag() {
        return this.tag;
    }

    public final String getWorkSpecId() {
        return this.workSpecId;
    }
}
