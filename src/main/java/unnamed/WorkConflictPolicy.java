package unnamed;

/**
 * Constants describing how to resolve conflicts when new unique work with the same name already
 * exists.
 */
public enum WorkConflictPolicy {

    REPLACE,

    KEEP,

    APPEND,

    APPEND_OR_REPLACE
}
