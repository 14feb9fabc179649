/*
 * Four policies; allValues returns them in declaration order as a new array.
 */
package unnamed;

public enum ExistingPolicy {

    REPLACE,

    KEEP,

    UPDATE,

    CANCEL_AND_REENQUEUE;

    public static final ExistingPolicy[] allValues() {
            return new ExistingPolicy[]{REPLACE, KEEP, UPDATE, CANCEL_AND_REENQUEUE};
        }
    }
