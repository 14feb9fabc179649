package unnamed;

public final class WorkSpecTag {
    public final String tag;
    public final String workSpecId;

    /**
     * Both values are required; a null for either fails its check before any field is set.
     */
    public WorkSpecTag(String tag, String workSpecId) {
        Preconditions6.checkNotNullParameter(tag, "tag");
        Preconditions6.checkNotNullParameter(workSpecId, "workSpecId");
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
