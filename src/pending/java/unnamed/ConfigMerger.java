/*
 * Combines two ProcessConfig values, so that each field set in overrides replaces the matching
 * field of base.
 */
package unnamed;

public class ConfigMerger {

    public static ProcessConfig merge(ProcessConfig base, ProcessConfig overrides) {
        // When one side is null the other is returned as is, and two nulls give null.
        if (overrides == null) {
            return base;
        }
        if (base == null) {
            return overrides;
        }
        // from() is invoked through a null Builder reference
        ProcessConfig.Builder builderFrom = ((ProcessConfig.Builder) null).from(base);
        // A null field or a flags value of 0 counts as unset and keeps base's value; for example,
        // override flags of 4 replace base's flags, while 0 leaves them.
        if (overrides.getKind() != null) {
            builderFrom.setKind(overrides.getKind());
        }
        if (overrides.getHandler() != null) {
            builderFrom.setHandler(overrides.getHandler());
        }
        if (overrides.getTarget() != null) {
            builderFrom.setTarget(overrides.getTarget());
        }
        if (overrides.getFlags() != 0) {
            builderFrom.setFlags(overrides.getFlags());
        }
        return builderFrom.build();
    }
}
