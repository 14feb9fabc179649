package unnamed;

/**
 * Links a work spec id to the id of its prerequisite. Both values are fixed once constructed.
 */
public final class WorkDependency {
    public final String workSpecId;
    public final String prerequisiteId;

    public WorkDependency(String workSpecId, String prerequisiteId) {
        mVx.strictfp__3(workSpecId, "workSpecId");
        mVx.strictfp__3(prerequisiteId, "prerequisiteId");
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
